/*
 * Carries an effect payload of any type with optional type, name and chosen device details;
 * toString is written out because the generated one would list only effectString.
 */
package soldafen.nginx.annularlight.httpservice.community

data class CommunityLinkedEffect<T>(
    var effectString: T
) {
    var effectType: String? = null
    var effectName: String? = null
    var chooseDeviceName: String? = null
    var chooseDeviceSubStyle: String? = null

    override fun toString(): String {
        return "CommunityLinkedEffect(effectString=$effectString, effectType=$effectType, effectName=$effectName, " +
            "chooseDeviceName=$chooseDeviceName, chooseDeviceSubStyle=$chooseDeviceSubStyle)"
    }
}
