package soldafen.nginx.annularlight.viewmodel

enum class ConnectActionMode {
    DEVICE,      // 设备连接
    GROUP,       // 组连接
    RECONNECT,   // 重新连接
    /**
     * No connection action in progress.
     */
    IDLE
}
