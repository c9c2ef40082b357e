package base

import androidx.fragment.app.Fragment

/**
 * Base of the main screen's tab fragments.
 */
abstract class BaseFragment : Fragment()
