/*
 * Shows one membership grade's free benefits as a five-column grid and opens the benefit detail
 * screen when an item is tapped. newInstance puts the grade DTO into the arguments bundle, and
 * onCreate reads it back. Once the view exists, initView gets the benefit list for that grade from
 * MemberCenterDataManager and binds it to a MemberBenefitsListRvAdapter keyed by the grade's
 * locName. Each tap starts MemberRightsActivity with that locName and the tapped benefit's code,
 * then logs an analytics event.
 */
package com.dorrefen.foreoasianapp.activitys.member.membercenter

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.util.Pair
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dorrefen.foreoasianapp.R
import com.dorrefen.foreoasianapp.activitys.member.membercenter.adapter.MemberBenefitsListRvAdapter
import com.dorrefen.foreoasianapp.activitys.member.membercenter.bean.IntegralMemberGradeDto
import com.dorrefen.foreoasianapp.activitys.member.membercenter.bean.MemberShipGrade
import com.dorrefen.foreoasianapp.activitys.member.rights.view.act.MemberRightsActivity
import com.dorrefen.foreoasianapp.utils.UmAnalyzeUtils
import com.kanyun.kace.AndroidExtensions
import com.kanyun.kace.AndroidExtensionsBase
import com.kanyun.kace.AndroidExtensionsImpl

/**
 * Implements AndroidExtensions so that findViewByIdCached lookups go through
 * androidExtensionsImpl.
 */
class MemberRightsListFragment : Fragment(), AndroidExtensions {

  /**
   * Stays null when the fragment was built with a null DTO; the list then stays null and locName
   * falls back to the pink card code.
   */
  private var integralMemberGradeDto: IntegralMemberGradeDto? = null
  private val androidExtensionsImpl = AndroidExtensionsImpl()

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)

    // The nullable cast gives null instead of throwing when the key is absent.
    integralMemberGradeDto =
      arguments?.getSerializable(EXTRA_KEY_MEMBER_GRADE_DTO) as IntegralMemberGradeDto?
  }

  override fun onCreateView(
    inflater: LayoutInflater, container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View? {
    // Inflate the layout for this fragment
    return inflater.inflate(R.layout.fragment_member_rights_list, container, false)
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)

    // initView needs the inflated view because it looks up rv_benefits_list in it.
    initView()
  }

  private fun initView() {

    val rvBenefitsList: RecyclerView =
      findViewByIdCached(this, R.id.rv_benefits_list, RecyclerView::class.java)

    rvBenefitsList.run {
      layoutManager = GridLayoutManager(this.context, 5)
      // Null when there is no DTO; otherwise this is the grade's free benefit list from the data
      // manager.
      val memberRightsInterestsList =
        integralMemberGradeDto?.let {
          MemberCenterDataManager.getInstance()
            .getMemberFreeRightsInterestsListByCurrentMember(it)
        }

      memberRightsInterestsList?.run {
        forEach {
          Log.d(
            "testtesttest",
            "initView: " + it.rightsInterestsCode + "-------" + it.rightsInterestsBriefSubTitle + "------------" + it.isDeleted
          )
        }
      }

      // This single value feeds the adapter, the intent extra and the analytics pLevel field, so
      // all three stay consistent.
      val locName = integralMemberGradeDto?.locName ?: MemberShipGrade.PINK_CARD.code
      // The adapter starts with no data and is filled by setList below.
      val adapter = MemberBenefitsListRvAdapter(null, locName)
      this.adapter = adapter

      adapter.setList(memberRightsInterestsList)
      (this.adapter as MemberBenefitsListRvAdapter).setOnItemClickListener { adapter, view, position ->
        val intent = Intent(activity, MemberRightsActivity::class.java)
        intent.putExtra("locName", locName)
        // position indexes memberRightsInterestsList, the same list handed to the adapter, so the
        // tapped row and the code match.
        intent.putExtra(
          "rightsInterestsCode",
          memberRightsInterestsList?.get(position)?.rightsInterestsCode
        )
        // Started through the host activity, so the result goes to the activity's onActivityResult
        // and not to this fragment.
        activity?.startActivityForResult(intent, 273)

        // Logs the grade being viewed (pLevel) next to the user's own current grade (myLevel).
        UmAnalyzeUtils.logEvent(
          activity,
          "mc.priviledge.check", UmAnalyzeUtils.generateUmParams(
            Pair("name", memberRightsInterestsList?.get(position)?.rightsInterestsName),
            Pair("pLevel", locName),
            Pair("myLevel", MemberCenterDataManager.getCurrentGradeLocName())
          )
        )
      }
    }

  }

  // Cached view lookup delegated to the kace implementation
  override fun <T : View> findViewByIdCached(
    owner: AndroidExtensionsBase,
    id: Int,
    viewClass: Class<T>
  ): T = androidExtensionsImpl.findViewByIdCached(owner, id, viewClass)

  companion object {

    // This key is shared by newInstance and onCreate.
    const val EXTRA_KEY_MEMBER_GRADE_DTO = "extra_key_member_grade_dto"

    // Storing the DTO in arguments rather than a field lets the framework restore it when the
    // fragment is recreated.
    @JvmStatic
    fun newInstance(integralMemberGradeDto: IntegralMemberGradeDto?) =
      MemberRightsListFragment().apply {
        arguments = Bundle().apply {
          putSerializable(EXTRA_KEY_MEMBER_GRADE_DTO, integralMemberGradeDto)
        }
      }
  }

}
