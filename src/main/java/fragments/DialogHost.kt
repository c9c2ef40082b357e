package fragments

typealias DialogHost = androidx.fragment.app.DialogFragment
