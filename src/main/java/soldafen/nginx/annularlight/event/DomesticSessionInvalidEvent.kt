package soldafen.nginx.annularlight.event

/**
 * 国内session失效的事件
 */
class DomesticSessionInvalidEvent
