package app.ui.home

import base.BaseBindingFragment
import com.app.rewardreef.databinding.FragmentSurveysBinding

/**
 * The surveys page of the offers tab.
 */
class SurveysFragment : BaseBindingFragment<FragmentSurveysBinding>()
