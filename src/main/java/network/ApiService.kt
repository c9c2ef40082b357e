package network

typealias ApiService = app.api.DataApiService
