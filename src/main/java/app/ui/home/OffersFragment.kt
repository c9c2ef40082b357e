package app.ui.home

import base.BaseBindingFragment
import com.app.rewardreef.databinding.FragmentSurveysBinding

/**
 * The offers page of the offers tab.
 */
class OffersFragment : BaseBindingFragment<FragmentSurveysBinding>()
