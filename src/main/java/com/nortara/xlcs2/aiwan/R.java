package com.nortara.xlcs2.aiwan;

public final class R
{
  public static final class xml
  {
    public static final int network_security_config = 2130968576;
  }

  public static final class style
  {
    public static final int AppBaseTheme = 2131099648;
    public static final int AppTheme = 2131099649;
    public static final int huo_sdk_custom_dialog = 2131099659;
    public static final int huouniongame_center_base_dialog = 2131099650;
    public static final int huouniongame_center_base_edit_text = 2131099653;
    public static final int huouniongame_center_base_text = 2131099652;
    public static final int huouniongame_center_base_text_accent = 2131099656;
    public static final int huouniongame_center_base_text_black = 2131099657;
    public static final int huouniongame_center_base_text_singleLine = 2131099654;
    public static final int huouniongame_center_base_text_small = 2131099655;
    public static final int huouniongame_center_dialog_animation = 2131099658;
    public static final int huouniongame_center_share_dialog = 2131099651;
  }

  public static final class string
  {
    public static final int app_name = 2131034112;
    public static final int copy_error_comfig_msg = 2131034131;
    public static final int download_dialog_title = 2131034128;
    public static final int download_wait_msg = 2131034129;
    public static final int endgame_btn_str = 2131034116;
    public static final int error_msg_install_fail = 2131034132;
    public static final int error_msg_tittle = 2131034117;
    public static final int hello_world = 2131034113;
    public static final int ignore_btn_str = 2131034127;
    public static final int mk_res_dir_error_msg = 2131034121;
    public static final int no_net_msg = 2131034118;
    public static final int no_sdcard_msg = 2131034119;
    public static final int ok = 2131034135;
    public static final int pay_error_msg = 2131034130;
    public static final int read_only_sdcard_msg = 2131034120;
    public static final int request_permissions_fail = 2131034134;
    public static final int retry_btn_str = 2131034114;
    public static final int set_btn_str = 2131034115;
    public static final int unzipRes = 2131034133;
    public static final int update_comfig_msg = 2131034124;
    public static final int update_comfig_title = 2131034122;
    public static final int update_error_msg = 2131034123;
    public static final int update_no_btn = 2131034126;
    public static final int update_yes_btn = 2131034125;
  }

  public static final class layout
  {
    public static final int activity_init = 2130903040;
    public static final int activity_main = 2130903041;
    public static final int huouniongame_center_privacy_policy_dialog = 2130903042;
    public static final int huouniongame_center_risk_activity_float_llq = 2130903043;
    public static final int huouniongame_center_risk_activity_float_web = 2130903044;
    public static final int huouniongame_center_web_view = 2130903045;
    public static final int qiaoqu_privacy_policy_dialog2 = 2130903046;
  }

  public static final class id
  {
    public static final int huo_sdk_iv_cancel = 2131230742;
    public static final int huo_sdk_iv_return = 2131230739;
    public static final int huo_sdk_rl_top = 2131230738;
    public static final int huo_sdk_tv_back = 2131230740;
    public static final int huo_sdk_tv_charge_title = 2131230741;
    public static final int huo_sdk_wv_content = 2131230743;
    public static final int huounion_privacy_ll_container = 2131230723;
    public static final int huounion_privacy_tv_cancel = 2131230729;
    public static final int huounion_privacy_tv_confirm = 2131230730;
    public static final int huounion_privacy_tv_content = 2131230725;
    public static final int huounion_privacy_tv_content2 = 2131230726;
    public static final int huounion_privacy_tv_tips1 = 2131230727;
    public static final int huounion_privacy_tv_tips2 = 2131230728;
    public static final int huounion_privacy_tv_title = 2131230724;
    public static final int huounion_web_ll_container = 2131230744;
    public static final int huounion_web_tv_confirm = 2131230747;
    public static final int huounion_web_tv_title = 2131230745;
    public static final int huounion_web_view = 2131230746;
    public static final int huouniongame_center_iv_cancel = 2131230736;
    public static final int huouniongame_center_iv_return = 2131230733;
    public static final int huouniongame_center_rl_root = 2131230731;
    public static final int huouniongame_center_rl_top = 2131230732;
    public static final int huouniongame_center_tv_back = 2131230734;
    public static final int huouniongame_center_tv_charge_title = 2131230735;
    public static final int huouniongame_center_wv_content = 2131230737;
    public static final int loading = 2131230720;
    public static final int percentage = 2131230721;
    public static final int textView2 = 2131230722;
  }

  public static final class drawable
  {
    public static final int game_bg = 2130837504;
    public static final int huouniongame_center_cancel_btn_bg = 2130837505;
    public static final int huouniongame_center_confirm_btn_bg = 2130837506;
    public static final int huouniongame_center_confirm_btn_bg2 = 2130837507;
    public static final int huouniongame_center_privacy_policy_bg = 2130837508;
    public static final int huouniongame_center_web_view_bg = 2130837509;
    public static final int huouniongame_sdk_float_ic_action_cancel = 2130837510;
    public static final int huouniongame_sdk_float_ic_back = 2130837511;
    public static final int ic_launcher = 2130837512;
    public static final int icon = 2130837513;
    public static final int loading = 2130837514;
    public static final int loading_bg = 2130837515;
    public static final int notification_icon = 2130837516;
  }

  public static final class color
  {
    public static final int huounion_colorPrimary = 2131165184;
    public static final int huouniongame_center_accent = 2131165185;
    public static final int huouniongame_center_normal = 2131165186;
    public static final int huouniongame_center_white = 2131165187;
    public static final int huouniongame_sdk_black = 2131165188;
  }

  public static final class attr
  {
  }
}
