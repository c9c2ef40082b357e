package binding

typealias ScreenBinding = androidx.viewbinding.ViewBinding
