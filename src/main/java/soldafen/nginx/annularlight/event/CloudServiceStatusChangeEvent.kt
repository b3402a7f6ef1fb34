package soldafen.nginx.annularlight.event

/**
 * 云服务连接状态发生变化的事件
 */
class CloudServiceStatusChangeEvent(var cloudServiceStatus: Boolean)
