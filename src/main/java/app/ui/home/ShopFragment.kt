package app.ui.home

import base.BaseBindingFragment
import com.app.rewardreef.databinding.FragmentTasksBinding

/**
 * The main screen's second tab: the offers the user has started, with their tasks ("my apps").
 */
class ShopFragment : BaseBindingFragment<FragmentTasksBinding>()
