/*
 * StepX holds one routine step that Gson reads from JSON. It carries text, media, tips and
 * per-device output settings such as motor, ems, led and rf. Equality and hashing are overridden
 * so that only a fixed subset of fields counts. The view-state flags isExpand and
 * collapsedStepView, and fields like faq500Led, color and jsonFiles, do not affect equality. It
 * can also turn its area image path into a MediaContent.
 */
package com.dorrefen.common.model

import com.dorrefen.common.model.common.TryCommand
import com.dorrefen.common.model.luna3.MediaContent
import com.dorrefen.common.resources.HomePageLinking
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable
import java.util.Objects

/**
 * Gson fills ems from the key "ems" or from the alternate keys "redLed" or "laser". So a step
 * using any of those names ends up with the same property.
 */
data class StepX(
    @Expose
    var isExpand: Boolean = false,
    var collapsedStepView: Boolean = false,
    @SerializedName("audio")
    val audio: Audio? = null,
  @SerializedName("desc")
    val desc: String? = null,
  @SerializedName("motor")
    val motor: MotorX? = null,
  @SerializedName(value = "ems", alternate = ["redLed","laser"])
    val ems: MotorX? = null,
  @SerializedName("faq500_led")
    val faq500Led: MotorX? = null,
  @SerializedName("fullSpectrumPulsedLight")
    val fullSpectrumPulsedLight: MotorX? = null,
  @SerializedName("icon")
    val icon: String? = null,
  @SerializedName("linking")
    val linking: HomePageLinking? = null,
  @SerializedName("no")
    val no: Int? = null,
  @SerializedName("sub_title")
    var subTitle: String? = null,
    var subTitleKey: String? = null,
  @SerializedName("time")
    val time: Int? = null,
  @SerializedName("title")
    val title: String? = null,
  @SerializedName("type")
    val type: Int? = null,
  @SerializedName("led")
    val led: String? = null,
  @SerializedName("led_old")
    val led_old: String? = null,
  @SerializedName("led_rgb")
    val led_rgb: String? = null,
  @SerializedName("rf")
    val rf: RfX? = null,
  @SerializedName("area_text_image")
    val areaTextImage: String? = null,
  @SerializedName("jsonFile")
    val jsonFile: Audio? = null,
  @SerializedName("newRoutineParametets")
    val newRoutineParametets: List<CmdParametet>? = null,
  @SerializedName("color")
    val color: String? = null,
  @SerializedName("process_color")
    val process_color: String? = null,
  @SerializedName("AIMode")
    val aiMode: AIModeBean? = null,
  @SerializedName("extraCommands")
    val extraCommands: List<TryCommand>? = null,
  @SerializedName("colorList")
    val colorList: List<String>? = null,
  @SerializedName("led_light_desc")
    val ledLightDesc: List<LedLightDescbean>? = null,
  @SerializedName("step_led_light_title")
    val stepLedLightTitle: String? = null,
  @SerializedName("step_text")
    val stepText: String? = null,
  @SerializedName("stepsTips")
    val stepsTips: StepsTips? = null,
  @SerializedName("jsonFiles")
    val jsonFiles: List<Audio>? = null

) : Serializable{
 // The hash is built from the same eighteen fields that equals compares, so two steps that are
 // equal always hash alike. Changing one list without the other breaks HashMap and HashSet
 // lookups.
 override fun hashCode(): Int {
    return Objects.hash(
        audio,
        desc,
        ems,
        icon,
        linking,
        motor,
        no,
        subTitle,
        time,
        title,
        type,
        led,
        led_old,
        rf,
        extraCommands,
        colorList,
        ledLightDesc,
        stepsTips
    )
}

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    // Comparing runtime classes rejects null and any object that is not exactly a StepX.
    if (javaClass != other?.javaClass) return false

    other as StepX

    // Lists such as extraCommands and colorList compare element by element, so the order of their
    // items matters.
    if (audio != other.audio) return false
    if (desc != other.desc) return false
    if (ems != other.ems) return false
    if (icon != other.icon) return false
    if (linking != other.linking) return false
    if (motor != other.motor) return false
    if (no != other.no) return false
    if (subTitle != other.subTitle) return false
    if (time != other.time) return false
    if (title != other.title) return false
    if (type != other.type) return false
    if (led != other.led) return false
    if (led_old != other.led_old) return false
    if(rf != other.rf) return false
    if(extraCommands != other.extraCommands)return false
    if(colorList != other.colorList)return false
    if(ledLightDesc != other.ledLightDesc)return false
    if(stepsTips != other.stepsTips)return false
    return true
}
   // A null, empty or whitespace-only areaTextImage yields null instead of a MediaContent.
   fun areaTextImageToMediaContent():MediaContent?{
       if(areaTextImage.isNullOrBlank()){
           return null
       }
       var url= areaTextImage
       // For "img/area/front.png" the last slash is at index 8, so url becomes "front.png". With
       // no slash, the whole path stays as the url.
       var lastIndexOf = areaTextImage.lastIndexOf("/")
       if(lastIndexOf != -1){
           url = areaTextImage?.substring(lastIndexOf+1)
       }
       // The !! cannot fail here because the blank check above guarantees a value. The title may
       // still be null. The last argument is the current time in milliseconds as text, so two
       // calls usually produce different objects.
       return MediaContent(title, null, null,url!!, areaTextImage, null,null,null, System.currentTimeMillis().toString())
   }
}
