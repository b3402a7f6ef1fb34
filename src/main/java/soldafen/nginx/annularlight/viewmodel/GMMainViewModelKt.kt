package soldafen.nginx.annularlight.viewmodel
