package network

typealias ApiService = app.api.ApiService
