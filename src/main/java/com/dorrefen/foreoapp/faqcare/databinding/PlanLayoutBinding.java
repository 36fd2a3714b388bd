/*
 * Binds the plan_layout resource. Its ConstraintLayout root holds nineteen child views: eleven
 * custom section layouts, three of them PlanProModeLayout instances, and eight TextView headings.
 * bind resolves each id in declaration order and builds the binding only when all nineteen are
 * present. The inflate methods create the tree from the resource and hand its root to bind. All
 * fields are final, so callers read the section views straight from the binding for as long as
 * that view tree lives.
 */
package com.dorrefen.foreoapp.faqcare.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorrefen.foreoapp.faqcare.R;
import com.dorrefen.foreoapp.faqcare.presentation.plan.widget.PlanAiAssistantLayout;
import com.dorrefen.foreoapp.faqcare.presentation.plan.widget.PlanBenefitsImageTextListLayout;
import com.dorrefen.foreoapp.faqcare.presentation.plan.widget.PlanCustomerCareLayout;
import com.dorrefen.foreoapp.faqcare.presentation.plan.widget.PlanHowToSubscribeLayout;
import com.dorrefen.foreoapp.faqcare.presentation.plan.widget.PlanLedLightsLayout;
import com.dorrefen.foreoapp.faqcare.presentation.plan.widget.PlanProModeLayout;
import com.dorrefen.foreoapp.faqcare.presentation.plan.widget.PlanTermsConditionsLayout;
import com.dorrefen.foreoapp.faqcare.presentation.plan.widget.PlanTreatmentListLayout;
import com.dorrefen.foreoapp.faqcare.presentation.plan.widget.PlanTreatmentSettingsLayout;

public final class PlanLayoutBinding implements ViewBinding {
  /**
   * The root is private and reachable only through getRoot, which returns it typed as
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final PlanAiAssistantLayout aiAssistant;

  @NonNull
  public final PlanCustomerCareLayout customerCare;

  @NonNull
  public final TextView customerCareTitle;

  @NonNull
  public final TextView deviceSettingsTitle;

  @NonNull
  public final PlanHowToSubscribeLayout howToSubscribe;

  @NonNull
  public final TextView howToSubscribeTitle;

  @NonNull
  public final PlanLedLightsLayout ledLights;

  /**
   * proMode, sleepLight and wakeUpLight all have the type PlanProModeLayout, so only their ids
   * tell them apart. If the layout swapped those ids, these fields would point at each other's
   * sections, and no error would be raised.
   */
  @NonNull
  public final PlanProModeLayout proMode;

  /**
   * protectionPlan is a PlanBenefitsImageTextListLayout, unlike the other sections, which each
   * have a type of their own.
   */
  @NonNull
  public final PlanBenefitsImageTextListLayout protectionPlan;

  @NonNull
  public final TextView protectionPlanTitle;

  @NonNull
  public final PlanProModeLayout sleepLight;

  @NonNull
  public final TextView sleepLightTitle;

  @NonNull
  public final PlanTermsConditionsLayout termsConditions;

  @NonNull
  public final TextView treatmentModeTitle;

  @NonNull
  public final PlanTreatmentSettingsLayout treatmentSettings;

  @NonNull
  public final PlanTreatmentListLayout treatmentsList;

  @NonNull
  public final TextView treatmentsListTitle;

  @NonNull
  public final PlanProModeLayout wakeUpLight;

  @NonNull
  public final TextView wakeUpLightTitle;

  /**
   * The constructor is private, so the nineteen arguments always come from a successful bind, in
   * the same order as the fields.
   */
  private PlanLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull PlanAiAssistantLayout aiAssistant, @NonNull PlanCustomerCareLayout customerCare,
      @NonNull TextView customerCareTitle, @NonNull TextView deviceSettingsTitle,
      @NonNull PlanHowToSubscribeLayout howToSubscribe, @NonNull TextView howToSubscribeTitle,
      @NonNull PlanLedLightsLayout ledLights, @NonNull PlanProModeLayout proMode,
      @NonNull PlanBenefitsImageTextListLayout protectionPlan,
      @NonNull TextView protectionPlanTitle, @NonNull PlanProModeLayout sleepLight,
      @NonNull TextView sleepLightTitle, @NonNull PlanTermsConditionsLayout termsConditions,
      @NonNull TextView treatmentModeTitle, @NonNull PlanTreatmentSettingsLayout treatmentSettings,
      @NonNull PlanTreatmentListLayout treatmentsList, @NonNull TextView treatmentsListTitle,
      @NonNull PlanProModeLayout wakeUpLight, @NonNull TextView wakeUpLightTitle) {
    this.rootView = rootView;
    this.aiAssistant = aiAssistant;
    this.customerCare = customerCare;
    this.customerCareTitle = customerCareTitle;
    this.deviceSettingsTitle = deviceSettingsTitle;
    this.howToSubscribe = howToSubscribe;
    this.howToSubscribeTitle = howToSubscribeTitle;
    this.ledLights = ledLights;
    this.proMode = proMode;
    this.protectionPlan = protectionPlan;
    this.protectionPlanTitle = protectionPlanTitle;
    this.sleepLight = sleepLight;
    this.sleepLightTitle = sleepLightTitle;
    this.termsConditions = termsConditions;
    this.treatmentModeTitle = treatmentModeTitle;
    this.treatmentSettings = treatmentSettings;
    this.treatmentsList = treatmentsList;
    this.treatmentsListTitle = treatmentsListTitle;
    this.wakeUpLight = wakeUpLight;
    this.wakeUpLightTitle = wakeUpLightTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlanLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, so the result is a detached root with default
    // layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlanLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate is called without attaching, so it returns the plan_layout root itself; attaching
    // here would make it return parent, and bind would then search the wrong tree.
    View root = inflater.inflate(R.layout.plan_layout, parent, false);
    if (attachToParent) {
      // When attachToParent is true, a null parent makes addView fail; the caller must supply a
      // container in that case.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlanLayoutBinding bind(@NonNull View rootView) {
    int id;
    // id is overwritten before every lookup and tested right after, so a break always leaves the
    // id of the first absent view. For example, if the first seven resolve but proMode does not,
    // the loop stops with id equal to R.id.proMode, and sleepLight through wakeUpLightTitle are
    // never looked up.
    missingId: {
      id = R.id.aiAssistant;
      // findChildViewById returns null rather than throwing when an id is absent, which is what
      // lets each step fall through to the break.
      PlanAiAssistantLayout aiAssistant = ViewBindings.findChildViewById(rootView, id);
      if (aiAssistant == null) {
        break missingId;
      }

      id = R.id.customerCare;
      PlanCustomerCareLayout customerCare = ViewBindings.findChildViewById(rootView, id);
      if (customerCare == null) {
        break missingId;
      }

      id = R.id.customerCareTitle;
      TextView customerCareTitle = ViewBindings.findChildViewById(rootView, id);
      if (customerCareTitle == null) {
        break missingId;
      }

      id = R.id.deviceSettingsTitle;
      TextView deviceSettingsTitle = ViewBindings.findChildViewById(rootView, id);
      if (deviceSettingsTitle == null) {
        break missingId;
      }

      id = R.id.howToSubscribe;
      PlanHowToSubscribeLayout howToSubscribe = ViewBindings.findChildViewById(rootView, id);
      if (howToSubscribe == null) {
        break missingId;
      }

      id = R.id.howToSubscribeTitle;
      TextView howToSubscribeTitle = ViewBindings.findChildViewById(rootView, id);
      if (howToSubscribeTitle == null) {
        break missingId;
      }

      id = R.id.ledLights;
      PlanLedLightsLayout ledLights = ViewBindings.findChildViewById(rootView, id);
      if (ledLights == null) {
        break missingId;
      }

      id = R.id.proMode;
      PlanProModeLayout proMode = ViewBindings.findChildViewById(rootView, id);
      if (proMode == null) {
        break missingId;
      }

      id = R.id.protectionPlan;
      PlanBenefitsImageTextListLayout protectionPlan = ViewBindings.findChildViewById(rootView, id);
      if (protectionPlan == null) {
        break missingId;
      }

      id = R.id.protectionPlanTitle;
      TextView protectionPlanTitle = ViewBindings.findChildViewById(rootView, id);
      if (protectionPlanTitle == null) {
        break missingId;
      }

      id = R.id.sleepLight;
      // sleepLight is found by its own id even though it has the same type as proMode; a view that
      // carries the proMode id never matches this lookup.
      PlanProModeLayout sleepLight = ViewBindings.findChildViewById(rootView, id);
      if (sleepLight == null) {
        break missingId;
      }

      id = R.id.sleepLightTitle;
      TextView sleepLightTitle = ViewBindings.findChildViewById(rootView, id);
      if (sleepLightTitle == null) {
        break missingId;
      }

      id = R.id.termsConditions;
      PlanTermsConditionsLayout termsConditions = ViewBindings.findChildViewById(rootView, id);
      if (termsConditions == null) {
        break missingId;
      }

      id = R.id.treatmentModeTitle;
      TextView treatmentModeTitle = ViewBindings.findChildViewById(rootView, id);
      if (treatmentModeTitle == null) {
        break missingId;
      }

      id = R.id.treatmentSettings;
      PlanTreatmentSettingsLayout treatmentSettings = ViewBindings.findChildViewById(rootView, id);
      if (treatmentSettings == null) {
        break missingId;
      }

      id = R.id.treatmentsList;
      PlanTreatmentListLayout treatmentsList = ViewBindings.findChildViewById(rootView, id);
      if (treatmentsList == null) {
        break missingId;
      }

      id = R.id.treatmentsListTitle;
      TextView treatmentsListTitle = ViewBindings.findChildViewById(rootView, id);
      if (treatmentsListTitle == null) {
        break missingId;
      }

      id = R.id.wakeUpLight;
      PlanProModeLayout wakeUpLight = ViewBindings.findChildViewById(rootView, id);
      if (wakeUpLight == null) {
        break missingId;
      }

      id = R.id.wakeUpLightTitle;
      TextView wakeUpLightTitle = ViewBindings.findChildViewById(rootView, id);
      if (wakeUpLightTitle == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root; binding any other root type throws
      // ClassCastException after all nineteen lookups have succeeded.
      return new PlanLayoutBinding((ConstraintLayout) rootView, aiAssistant, customerCare,
          customerCareTitle, deviceSettingsTitle, howToSubscribe, howToSubscribeTitle, ledLights,
          proMode, protectionPlan, protectionPlanTitle, sleepLight, sleepLightTitle,
          termsConditions, treatmentModeTitle, treatmentSettings, treatmentsList,
          treatmentsListTitle, wakeUpLight, wakeUpLightTitle);
    }
    // getResourceName expands the recorded id into its full resource name, so the message names
    // the missing view and not just its integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
