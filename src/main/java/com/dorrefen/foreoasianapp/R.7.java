package com.dorrefen.foreoasianapp;

public final class R {

    public static final class styleable {
        public static int SplashCountDownView_scd_location = 6;
        public static int SplashCountDownView_scd_retreat_type = 7;
        public static int SplashCountDownView_scd_text_color = 8;
        public static int SplashCountDownView_scd_text_size = 9;
        public static int SwipeBackLayout_edge_flag = 0;
        public static int SwipeBackLayout_edge_size = 1;
        public static int SwipeBackLayout_shadow_bottom = 2;
        public static int SwipeBackLayout_shadow_left = 3;
        public static int SwipeBackLayout_shadow_right = 4;
        public static int TabRadioButton_trb_drawable_size = 0;
        public static int TabRadioButton_trb_duration = 1;
        public static int TabRadioButton_trb_enable_animation = 2;
        public static int TabRadioButton_trb_scale_rate = 3;
        public static int TakePhotoButton_innerCircleColor = 0;
        public static int TakePhotoButton_maxSeconds = 1;
        public static int TakePhotoButton_outCircleColor = 2;
        public static int TakePhotoButton_readColor = 3;
        public static int ThermometerView_curScaleValue = 0;
        public static int ThermometerView_leftMercuryBg = 1;
        public static int ThermometerView_leftMercuryColor = 2;
        public static int ThermometerView_maxLineWidth = 3;
        public static int ThermometerView_maxMercuryRadius = 4;
        public static int ThermometerView_maxScaleLineColor = 5;
        public static int ThermometerView_maxScaleValue = 6;
        public static int ThermometerView_maxThermometerRadius = 7;
        public static int ThermometerView_midLineWidth = 8;
        public static int ThermometerView_midScaleLineColor = 9;
        public static int ThermometerView_minLineWidth = 10;
        public static int ThermometerView_minMercuryRadius = 11;
        public static int ThermometerView_minScaleLineColor = 12;
        public static int ThermometerView_minScaleValue = 13;
        public static int ThermometerView_minThermometerRadius = 14;
        public static int ThermometerView_rightMercuryBg = 15;
        public static int ThermometerView_rightMercuryColor = 16;
        public static int ThermometerView_scaleLineWidth = 17;
        public static int ThermometerView_scaleTextColor = 18;
        public static int ThermometerView_scaleTextSize = 19;
        public static int ThermometerView_showVauleLeftView = 20;
        public static int ThermometerView_showVauleRightView = 21;
        public static int ThermometerView_spaceScaleWidth = 22;
        public static int ThermometerView_thermometerBg = 23;
        public static int ThermometerView_thermometerShadowBg = 24;
        public static int ThermometerView_unitTextColor = 25;
        public static int ThermometerView_unitTextSize = 26;
        public static int ThermometerView_viewBg = 27;
        public static int ViewPagerIndicator2_gap;
        public static int ViewPagerIndicator2_indicator_height = 1;
        public static int ViewPagerIndicator2_indicator_width = 2;
        public static int ViewPagerIndicator2_radio_button_indicator_item_layout = 3;
        public static int ViewPagerIndicator_gap = 0;
        public static int ViewPagerIndicator_indicator_height = 1;
        public static int ViewPagerIndicator_indicator_item_layout = 2;
        public static int ViewPagerIndicator_indicator_width = 3;
        public static int ViewPagerIndicator_item_count = 4;
        public static int Vp2Indicator_vp_background_color = 0;
        public static int Vp2Indicator_vp_gap = 1;
        public static int Vp2Indicator_vp_progress_color = 2;
        public static int Vp2Indicator_vp_slider_height = 3;
        public static int Vp2Indicator_vp_slider_width = 4;
        public static int WaveView_amplitudeRatio = 0;
        public static int WaveView_behindWaveColor = 1;
        public static int WaveView_frontWaveColor = 2;
        public static int WaveView_showWave = 3;
        public static int WaveView_waveLengthRatio = 4;
        public static int WaveView_waveShiftRatio = 5;
        public static int WaveView_waveViewShape = 6;
        public static int WaveView_waveWaterLevel = 7;
        public static int WheelView_isCyclic = 0;
        public static int WheelView_isEnable = 1;
        public static int WheelView_itemNumber = 2;
        public static int WheelView_lineColor = 3;
        public static int WheelView_lineHeight = 4;
        public static int WheelView_maskDarkColor = 5;
        public static int WheelView_maskLightColor = 6;
        public static int WheelView_noEmpty = 7;
        public static int WheelView_normalTextColor = 8;
        public static int WheelView_normalTextSize = 9;
        public static int WheelView_selectedTextColor = 10;
        public static int WheelView_selectedTextSize = 11;
        public static int WheelView_unitHeight = 12;
        public static int WheelView_wheel_atmosphericEnabled = 13;
        public static int WheelView_wheel_curtainColor = 14;
        public static int WheelView_wheel_curtainCorner = 15;
        public static int WheelView_wheel_curtainEnabled = 16;
        public static int WheelView_wheel_curtainRadius = 17;
        public static int WheelView_wheel_curvedEnabled = 18;
        public static int WheelView_wheel_curvedIndicatorSpace = 19;
        public static int WheelView_wheel_curvedMaxAngle = 20;
        public static int WheelView_wheel_cyclicEnabled = 21;
        public static int WheelView_wheel_indicatorColor = 22;
        public static int WheelView_wheel_indicatorEnabled = 23;
        public static int WheelView_wheel_indicatorSize = 24;
        public static int WheelView_wheel_itemSpace = 25;
        public static int WheelView_wheel_itemTextAlign = 26;
        public static int WheelView_wheel_itemTextBoldSelected = 27;
        public static int WheelView_wheel_itemTextColor = 28;
        public static int WheelView_wheel_itemTextColorSelected = 29;
        public static int WheelView_wheel_itemTextSize = 30;
        public static int WheelView_wheel_itemTextSizeSelected = 31;
        public static int WheelView_wheel_maxWidthText = 32;
        public static int WheelView_wheel_sameWidthEnabled = 33;
        public static int WheelView_wheel_visibleItemCount = 34;
        public static int XEditText_x_clearDrawable = 0;
        public static int XEditText_x_clearDrawableTint = 1;
        public static int XEditText_x_disableClear = 2;
        public static int XEditText_x_disableEmoji = 3;
        public static int XEditText_x_hidePwdDrawable = 4;
        public static int XEditText_x_interactionPadding = 5;
        public static int XEditText_x_pattern = 6;
        public static int XEditText_x_separator = 7;
        public static int XEditText_x_showPwdDrawable = 8;
        public static int XEditText_x_togglePwdDrawableEnable = 9;
        public static int XEditText_x_togglePwdDrawableTint = 10;
        public static int YcCardView_android_minHeight = 1;
        public static int YcCardView_android_minWidth = 0;
        public static int YcCardView_contentPaddingBottom = 2;
        public static int YcCardView_ycCardBackgroundColor = 3;
        public static int YcCardView_ycCardCornerRadius = 4;
        public static int YcCardView_ycCardElevation = 5;
        public static int YcCardView_ycCardMaxElevation = 6;
        public static int YcCardView_ycCardPreventCornerOverlap = 7;
        public static int YcCardView_ycCardUseCompatPadding = 8;
        public static int YcCardView_ycContentPadding = 9;
        public static int YcCardView_ycContentPaddingLeft = 10;
        public static int YcCardView_ycContentPaddingRight = 11;
        public static int YcCardView_ycContentPaddingTop = 12;
        public static int YcCardView_ycEndShadowColor = 13;
        public static int YcCardView_ycStartShadowColor = 14;
        public static int blackcard_price_view_blackcard_price_left_text = 0;
        public static int blackcard_price_view_blackcard_price_left_text_color = 1;
        public static int blackcard_price_view_blackcard_price_right_text = 2;
        public static int blackcard_price_view_blackcard_price_right_text_color = 3;
        public static int blackcard_price_view_blackcard_price_right_text_unit = 4;
        public static int blackcard_price_view_blackcard_price_theme_color = 5;
        public static int ble_search_view_textColor;
        public static int ble_search_view_titleText = 1;
        public static int ble_search_view_topImgId = 2;
        public static int mRippleView_cAlpha = 0;
        public static int mRippleView_cColor = 1;
        public static int mRippleView_cDensity = 2;
        public static int mRippleView_cIsAlpha = 3;
        public static int mRippleView_cIsFill = 4;
        public static int mRippleView_cOnlyOne = 5;
        public static int mRippleView_cSpeed = 6;
        public static int mRippleView_minRadius = 7;
        public static int roundedButton_isSelected = 0;
        public static int roundedButton_mNormalTextColor = 1;
        public static int roundedButton_mSelectedTextColor = 2;
        public static int roundedButton_mStrokeWidth = 3;
        public static int roundedButton_noBottomStroke = 4;
        public static int roundedButton_noLeftStroke = 5;
        public static int roundedButton_noRightStroke = 6;
        public static int roundedButton_noTopStroke = 7;
        public static int roundedButton_normalDrawable = 8;
        public static int roundedButton_normalSolidColor = 9;
        public static int roundedButton_normalStrokeColor = 10;
        public static int roundedButton_pressedDrawable = 11;
        public static int roundedButton_pressedSolidColor = 12;
        public static int roundedButton_pressedStrokeColor = 13;
        public static int roundedButton_roundLeftBottomRadius = 14;
        public static int roundedButton_roundLeftTopRadius = 15;
        public static int roundedButton_roundRadius = 16;
        public static int roundedButton_roundRightBottomRadius = 17;
        public static int roundedButton_roundRightTopRadius = 18;
        public static int roundedButton_strokeColor = 19;
        public static int special_price_view_special_price_left_bg_color;
        public static int special_price_view_special_price_left_text = 1;
        public static int special_price_view_special_price_left_text_color = 2;
        public static int special_price_view_special_price_right_text = 3;
        public static int special_price_view_special_price_right_text_color = 4;
        public static int special_price_view_special_price_right_text_unit = 5;
        public static int special_price_view_special_price_theme_color = 6;
        public static int[] AmountView = {
                2130968992, 2130968993, 2130971728, 2130971729
        };
        public static int[] BambooFlowViewPager = {
                2130969117, 2130970144, 2130970412, 2130970413, 2130971033,
                2130971052, 2130971054, 2130971109, 2130971713
        };
        public static int[] BambooReflectView = {
                2130971032, 2130971034
        };
        public static int[] BeautySeekBarView = {
                2130968925, 2130968991, 2130970403, 2130970478, 2130971332, 2130971752
        };
        public static int[] BubbleSeekBar = {
                2130968957, 2130968958, 2130968959, 2130968960, 2130968961, 2130968962,
                2130968963, 2130968964, 2130968965, 2130968966, 2130968967, 2130968968, 2130968969, 2130968970,
                2130968971, 2130968972, 2130968973, 2130968974, 2130968975, 2130968976, 2130968977, 2130968978,
                2130968979, 2130968980, 2130968981, 2130968982, 2130968983, 2130968984, 2130968985, 2130968986,
                2130968987, 2130968988, 2130968989, 2130968990
        };
        public static int[] BubbleStyle = {
                2130968896, 2130968897, 2130968898, 2130968899, 2130968900, 2130968901,
                2130968902, 2130968903, 2130968904, 2130968905, 2130968906, 2130968907, 2130968908, 2130968909,
                2130968910
        };
        public static int[] CircleImageView = {
                2130968831, 2130968935, 2130969137, 2130971014
        };
        public static int[] CircleIndicator = {
                2130969089, 2130969090, 2130969091, 2130969092, 2130969093, 2130969094,
                2130969095, 2130969096, 2130969097
        };
        public static int[] CropImageView = {
                2130969771, 2130971274, 2130971280, 2130971284
        };
        public static int[] CustomViewPagerIndicator = {
                2130971769, 2130971770, 2130971771, 2130971772, 2130971773,
                2130971774, 2130971775, 2130971776, 2130971777, 2130971778
        };
        public static int[] EnterAnimLayout = {
                2130969847
        };
        public static int[] ExpandableTextView = {
                2130968655, 2130968656, 2130969131, 2130969573, 2130970137
        };
        public static int[] FirewormsView = {
                2130970418
        };
        public static int[] FlikerProgressBar = {
                2130968935, 2130970059, 2130971014, 2130971481, 2130971605
        };
        public static int[] FreeArrowView = {
                2130968815, 2130968819, 2130969393, 2130969394, 2130969395, 2130969684,
                2130970042, 2130970397, 2130970480, 2130970481, 2130971861
        };
        public static int[] Horizontal_PartLine_View = {
                2130968924, 2130969776, 2130970389, 2130971365, 2130971366
        };
        public static int[] KBubbleSeekBar = {
                16842766, 2130970100, 2130970157, 2130970158, 2130970159, 2130970160,
                2130970161, 2130970162, 2130970163, 2130970164, 2130970165, 2130970166, 2130970167, 2130970168,
                2130970169, 2130970170, 2130970171, 2130970172, 2130970173, 2130970174, 2130970175, 2130970176,
                2130970177, 2130970178, 2130970179, 2130970180, 2130970181, 2130970182, 2130970183, 2130970184,
                2130970185, 2130970186, 2130970187, 2130970188, 2130970189, 2130970190, 2130970191, 2130970192,
                2130970193, 2130970194, 2130970195, 2130970196, 2130970197
        };
        public static int[] MaxHeightRecyclerView = {
                2130970151, 2130971150
        };
        public static int[] MemberCenterGiftCouponsView = {
                2130968940, 2130968942, 2130970031, 2130971048, 2130971693
        };
        public static int[] MemberCenterItemView = {
                2130969877, 2130971273
        };
        public static int[] MoneyTextView = {
                2130969355, 2130969356, 2130969357, 2130969403, 2130970372, 2130970493,
                2130970494, 2130971049, 2130971482, 2130971509
        };
        public static int[] MultipleStatusView = {
                2130969283, 2130969547, 2130969570, 2130970060, 2130970322
        };
        public static int[] MyRadioButton = {
                2130969514, 2130969518, 2130969520, 2130969522, 2130969526
        };
        public static int[] MyShadowLayout = {
                2130971312, 2130971313, 2130971314, 2130971315, 2130971316
        };
        public static int[] NumberPickerView = {
                2130970332, 2130970333, 2130970334, 2130970335, 2130970336, 2130970337,
                2130970338, 2130970339, 2130970340, 2130970341, 2130970342, 2130970343, 2130970344, 2130970345,
                2130970346, 2130970347, 2130970348, 2130970349, 2130970350, 2130970351, 2130970352, 2130970353,
                2130970354, 2130970355, 2130970356, 2130970357, 2130970358, 2130970359
        };
        public static int[] ParticleView = {
                2130970550, 2130970551, 2130970552, 2130970553, 2130970554, 2130970555
        };
        public static int[] PullZoomView = {
                2130970556, 2130970557, 2130970558, 2130970559
        };
        public static int[] QRCodeView = {
                2130970969, 2130970970, 2130970971, 2130970972, 2130970973, 2130970974,
                2130970975, 2130970976, 2130970977, 2130970978, 2130970979, 2130970980, 2130970981, 2130970982,
                2130970983, 2130970984, 2130970985, 2130970986, 2130970987, 2130970988, 2130970989, 2130970990,
                2130970991, 2130970992, 2130970993, 2130970994, 2130970995, 2130970996, 2130970997, 2130970998,
                2130970999, 2130971000, 2130971001, 2130971002, 2130971003, 2130971004
        };
        public static int[] RatioImageView = {
                2130969759, 2130969851, 2130969852, 2130971847
        };
        public static int[] RoundAngleButton = {
                2130971019, 2130971020
        };
        public static int[] RoundAngleImageView = {
                2130968936, 2130968937, 2130969299, 2130969300, 2130969301,
                2130969302, 2130969303, 2130969822, 2130969823, 2130969849, 2130969850, 2130970103
        };
        public static int[] RoundFrameLayout = {
                2130971063, 2130971064, 2130971065, 2130971067, 2130971068, 2130971069,
                2130971070, 2130971071, 2130971072, 2130971073, 2130971074, 2130971075, 2130971076, 2130971077,
                2130971079
        };
        public static int[] RoundLinearLayout = {
                2130971063, 2130971064, 2130971065, 2130971066, 2130971067, 2130971068,
                2130971069, 2130971070, 2130971071, 2130971072, 2130971073, 2130971074, 2130971075, 2130971076,
                2130971077, 2130971078, 2130971079
        };
        public static int[] RoundRelativeLayout = {
                2130971063, 2130971064, 2130971065, 2130971067, 2130971068,
                2130971069, 2130971070, 2130971071, 2130971072, 2130971073, 2130971074, 2130971075, 2130971076,
                2130971077, 2130971079
        };
        public static int[] RoundTextView = {
                2130971063, 2130971064, 2130971065, 2130971066, 2130971067, 2130971068,
                2130971069, 2130971070, 2130971071, 2130971072, 2130971073, 2130971074, 2130971075, 2130971076,
                2130971077, 2130971078, 2130971079, 2130971080, 2130971081, 2130971082
        };
        public static int[] ShimmerFrameLayout = {
                2130971248, 2130971249, 2130971250, 2130971251, 2130971252,
                2130971253, 2130971254, 2130971255, 2130971256, 2130971257, 2130971258, 2130971259, 2130971260,
                2130971261, 2130971262, 2130971263, 2130971264, 2130971265, 2130971266, 2130971267, 2130971268
        };
        public static int[] SplashCountDownView = {
                2130971134, 2130971135, 2130971136, 2130971137, 2130971138,
                2130971139, 2130971140, 2130971141, 2130971142, 2130971143
        };
        public static int[] SwipeBackLayout = {
                2130969538, 2130969539, 2130971215, 2130971218, 2130971224
        };
        public static int[] TabRadioButton = {
                2130971714, 2130971715, 2130971716, 2130971717
        };
        public static int[] TakePhotoButton = {
                2130969821, 2130970147, 2130970400, 2130971025
        };
        public static int[] ThermometerView = {
                2130969353, 2130970032, 2130970033, 2130970140, 2130970142, 2130970145,
                2130970146, 2130970148, 2130970206, 2130970207, 2130970211, 2130970212, 2130970215, 2130970216,
                2130970218, 2130971046, 2130971047, 2130971111, 2130971112, 2130971113, 2130971286, 2130971287,
                2130971367, 2130971615, 2130971616, 2130971742, 2130971743, 2130971756
        };
        public static int[] ViewPagerIndicator = {
                2130969734, 2130969813, 2130969814, 2130969818, 2130969896
        };
        public static int[] ViewPagerIndicator2 = {
                2130969734, 2130969813, 2130969818, 2130971013
        };
        public static int[] Vp2Indicator = {
                2130971764, 2130971765, 2130971766, 2130971767, 2130971768
        };
        public static int[] WaveView = {
                2130968654, 2130968922, 2130969733, 2130971288, 2130971781, 2130971786,
                2130971788, 2130971789
        };
        public static int[] WheelView = {
                2130969828, 2130969829, 2130969879, 2130970039, 2130970040, 2130970101,
                2130970102, 2130970320, 2130970329, 2130970330, 2130971194, 2130971195, 2130971741, 2130971801,
                2130971802, 2130971803, 2130971804, 2130971805, 2130971806, 2130971807, 2130971808, 2130971809,
                2130971815, 2130971816, 2130971817, 2130971819, 2130971820, 2130971821, 2130971822, 2130971823,
                2130971824, 2130971825, 2130971828, 2130971832, 2130971838
        };
        public static int[] XEditText = {
                2130971866, 2130971867, 2130971868, 2130971869, 2130971870, 2130971871,
                2130971872, 2130971873, 2130971874, 2130971875, 2130971876
        };
        public static int[] YcCardView = {
                16843071, 16843072, 2130969276, 2130971877, 2130971878, 2130971879,
                2130971880, 2130971881, 2130971882, 2130971883, 2130971884, 2130971885, 2130971886, 2130971887,
                2130971888
        };
        public static int[] blackcard_price_view = {
                2130968926, 2130968927, 2130968928, 2130968929, 2130968930,
                2130968931
        };
        public static int[] ble_search_view = {
                2130971589, 2130971672, 2130971692
        };
        public static int[] mRippleView = {
                2130969010, 2130969011, 2130969012, 2130969013, 2130969014, 2130969015,
                2130969016, 2130970214
        };
        public static int[] roundedButton = {
                2130969837, 2130970097, 2130970098, 2130970099, 2130970319, 2130970321,
                2130970323, 2130970324, 2130970326, 2130970327, 2130970328, 2130970498, 2130970499, 2130970500,
                2130971056, 2130971057, 2130971059, 2130971060, 2130971061, 2130971483
        };
        public static int[] special_price_view = {
                2130971369, 2130971370, 2130971371, 2130971372, 2130971373,
                2130971374, 2130971375
        };

        private styleable() {}
    }

    public static final class xml {
        public static int file_paths = 2132148224;

        public static int filepaths = 2132148225;

        public static int network_security_config = 2132148227;
        public static int shortcuts = 2132148228;

        private xml() {}
    }

}
