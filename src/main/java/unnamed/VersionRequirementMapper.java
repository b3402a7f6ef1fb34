/*
 * Adapts VersionRequirementWriter's helper to a one-argument function: the argument is unboxed
 * from Number to int and passed along with the stored requirement.
 */
package unnamed;

import kotlin.reflect.jvm.internal.impl.metadata.ProtoBuf$VersionRequirement;

class VersionRequirementMapper implements SingleArgFunction {

    private final ProtoBuf$VersionRequirement.b requirement;

    public VersionRequirementMapper(ProtoBuf$VersionRequirement.b requirement) {
        this.requirement = requirement;
    }

    @Override
    public Object invoke(Object value) {
        return VersionRequirementWriter.writeVersionRequirement$lambda$32(this.requirement, ((Number) value).intValue());
    }
}
