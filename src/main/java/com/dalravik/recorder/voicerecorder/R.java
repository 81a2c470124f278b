package com.dalravik.recorder.voicerecorder;

public final class R {

	public static final class styleable {

		/**
		 * Ad size attributes
		 */
		public static final int AdsAttrs_adSize = 0;
		public static final int AdsAttrs_adSizes = 1;
		public static final int AdsAttrs_adUnitId = 2;
		public static final int LoadingImageView_circleCrop = 2;
		public static final int LoadingImageView_imageAspectRatio = 1;
		public static final int LoadingImageView_imageAspectRatioAdjust = 0;
		public static final int SignInButton_buttonSize = 0;
		public static final int SignInButton_colorScheme = 1;
		public static final int SignInButton_scopeUris = 2;
		public static final int[] AdsAttrs = { R.attr.adSize, R.attr.adSizes,
				R.attr.adUnitId };
		/**
		 * LoadingImageView attributes
		 */
		public static final int[] LoadingImageView = { R.attr.imageAspectRatioAdjust,
				R.attr.imageAspectRatio, R.attr.circleCrop };
		public static final int[] SignInButton = { R.attr.buttonSize,
				R.attr.colorScheme, R.attr.scopeUris };
	}

	public static final class xml {

		public static final int preference = 0x7f040000;
		public static final int preference_about = 0x7f040001;
	}

	public static final class style {

		public static final int AppBaseTheme = 0x7f080000;

		public static final int AppTheme = 0x7f080001;

		public static final int CustomTheme = 0x7f080002;

		public static final int ListDialogTheme = 0x7f080003;

		public static final int SpalshScreen = 0x7f080004;
		public static final int Theme_IAPTheme = 0x7f080005;
		public static final int myTheme = 0x7f080006;

		public static final int preference_title = 0x7f080007;
	}

	public static final class string {

		public static final int About = 0x7f06001f;

		public static final int AboutUS = 0x7f060020;

		public static final int Accept = 0x7f060021;

		public static final int Application_not_used = 0x7f060022;

		public static final int Automatic_cleaning = 0x7f060023;

		public static final int Buy_Voice_Recorder_Pro_Version = 0x7f060024;

		public static final int Cancel = 0x7f060025;

		public static final int Clean_Recording_Data = 0x7f060026;

		public static final int ContactUS = 0x7f060027;

		public static final int Decline = 0x7f060028;

		public static final int Delete = 0x7f060029;

		public static final int Delete_All_Recordings = 0x7f06002a;

		public static final int Delete_all_the_records = 0x7f06002b;

		public static final int Enable_notifications = 0x7f06002c;

		public static final int FileDeletedSuccessfully = 0x7f06002d;

		public static final int FileFormat = 0x7f06002e;

		public static final int FileRenamedSuccessfully = 0x7f06002f;

		public static final int File_Exist_message = 0x7f060030;

		public static final int File_Name_Cannot_Be_Blank = 0x7f060031;

		public static final int Folder_Creat_issue = 0x7f060032;

		public static final int Folder_Created = 0x7f060033;

		public static final int Info = 0x7f060034;

		public static final int Manage_recordings = 0x7f060035;

		public static final int More_Apps = 0x7f060036;

		public static final int Move = 0x7f060037;

		public static final int NameCantbeBlank = 0x7f060038;

		public static final int New_Folder = 0x7f060039;

		public static final int No_Recordings = 0x7f06003a;

		public static final int Notification = 0x7f06003b;

		public static final int OK = 0x7f06003c;

		public static final int Pro_Version = 0x7f06003d;

		public static final int Rate_This_App = 0x7f06003e;

		public static final int Recording_being_processed = 0x7f06003f;

		public static final int Recordings = 0x7f060040;

		public static final int Rename = 0x7f060041;

		public static final int Select_FileFormat = 0x7f060042;

		public static final int Send = 0x7f060043;

		public static final int Settings = 0x7f060044;

		public static final int Share = 0x7f060045;

		public static final int Share_App = 0x7f060046;

		public static final int Share_App_Body_bottom = 0x7f060047;

		public static final int Share_App_Body_middle = 0x7f060048;

		public static final int Share_App_Body_top = 0x7f060049;

		public static final int Share_App_Sub = 0x7f06004a;

		public static final int StartRecording = 0x7f06004b;

		public static final int StopRecording = 0x7f06004c;

		public static final int Storage = 0x7f06004d;

		public static final int Terms_And_Conditions_data = 0x7f06004e;

		public static final int Voice_Recorder = 0x7f06004f;

		public static final int With_additional_feature = 0x7f060050;

		public static final int app_name = 0x7f060051;

		public static final int dialog_Cancel = 0x7f060052;

		public static final int dialog_OK = 0x7f060053;

		public static final int dialog_title_NewFolder = 0x7f060054;

		public static final int show_notification_after_recording = 0x7f060055;

		public static final int Finish = 0x7f060056;

		public static final int Pause = 0x7f060057;

		public static final int accept = 0x7f060058;

		public static final int appirator_app_title = 0x7f060059;

		public static final int appirator_market_url = 0x7f06005a;

		public static final int common_google_play_services_api_unavailable_text = 0x7f060000;

		public static final int common_google_play_services_enable_button = 0x7f060001;

		public static final int common_google_play_services_enable_text = 0x7f060002;

		public static final int common_google_play_services_enable_title = 0x7f060003;

		public static final int common_google_play_services_install_button = 0x7f060004;

		public static final int common_google_play_services_install_text_phone = 0x7f060005;

		public static final int common_google_play_services_install_text_tablet = 0x7f060006;

		public static final int common_google_play_services_install_title = 0x7f060007;

		public static final int common_google_play_services_invalid_account_text = 0x7f060008;

		public static final int common_google_play_services_invalid_account_title = 0x7f060009;

		public static final int common_google_play_services_network_error_text = 0x7f06000a;

		public static final int common_google_play_services_network_error_title = 0x7f06000b;

		public static final int common_google_play_services_notification_ticker = 0x7f06000c;

		public static final int common_google_play_services_resolution_required_text = 0x7f06000d;

		public static final int common_google_play_services_resolution_required_title = 0x7f06000e;

		public static final int common_google_play_services_restricted_profile_text = 0x7f06000f;

		public static final int common_google_play_services_restricted_profile_title = 0x7f060010;

		public static final int common_google_play_services_sign_in_failed_text = 0x7f060011;

		public static final int common_google_play_services_sign_in_failed_title = 0x7f060012;

		public static final int common_google_play_services_unknown_issue = 0x7f060013;

		public static final int common_google_play_services_unsupported_text = 0x7f060014;

		public static final int common_google_play_services_unsupported_title = 0x7f060015;

		public static final int common_google_play_services_update_button = 0x7f060016;

		public static final int common_google_play_services_update_text = 0x7f060017;

		public static final int common_google_play_services_update_title = 0x7f060018;

		public static final int common_google_play_services_updating_text = 0x7f060019;

		public static final int common_google_play_services_updating_title = 0x7f06001a;

		public static final int common_google_play_services_wear_update_text = 0x7f06001b;

		public static final int common_open_on_phone = 0x7f06001c;

		public static final int common_signin_button_text = 0x7f06001d;

		public static final int common_signin_button_text_long = 0x7f06001e;

		public static final int create_calendar_message = 0x7f06005b;

		public static final int create_calendar_title = 0x7f06005c;

		public static final int decline = 0x7f06005d;

		public static final int default_web_client_id = 0x7f06005e;

		public static final int firebase_database_url = 0x7f06005f;

		public static final int gcm_defaultSenderId = 0x7f060060;

		public static final int google_api_key = 0x7f060061;

		public static final int google_app_id = 0x7f060062;

		public static final int google_crash_reporting_api_key = 0x7f060063;

		public static final int google_storage_bucket = 0x7f060064;
		public static final int store_picture_message = 0x7f060065;
		public static final int store_picture_title = 0x7f060066;
	}

	public static final class raw {

		public static final int gtm_analytics = 0x7f050000;
	}

	public static final class menu {

		public static final int menu = 0x7f0d0000;
	}

	public static final class layout {

		public static final int aboutus = 0x7f030000;

		public static final int adview_layout = 0x7f030001;

		public static final int adview_layout_aboutus = 0x7f030002;

		public static final int dialog_movelist = 0x7f030003;

		public static final int dialog_rename = 0x7f030004;

		public static final int edit = 0x7f030005;

		public static final int main = 0x7f030006;

		public static final int mydialog = 0x7f030007;

		public static final int recording_list = 0x7f030008;

		public static final int row_about = 0x7f030009;

		public static final int row_about_tab = 0x7f03000a;

		public static final int row_folder = 0x7f03000b;

		public static final int row_move = 0x7f03000c;

		public static final int row_recordlist = 0x7f03000d;

		public static final int splash = 0x7f03000e;

		public static final int termscondition = 0x7f03000f;

		public static final int web = 0x7f030010;
	}

	public static final class integer {

		public static final int appirator_days_before_reminding = 0x7f0c0000;

		public static final int appirator_days_until_prompt = 0x7f0c0001;

		public static final int appirator_events_until_prompt = 0x7f0c0002;

		public static final int appirator_launches_until_prompt = 0x7f0c0003;
		public static final int google_play_services_version = 0x7f0c0004;
	}

	public static final class id {

		public static final int adView = 0x7f0e000a;

		public static final int adjust_height = 0x7f0e0000;

		public static final int adjust_width = 0x7f0e0001;

		public static final int auto = 0x7f0e0006;

		public static final int b1 = 0x7f0e000d;

		public static final int b2 = 0x7f0e000e;

		public static final int btnCancel = 0x7f0e0018;

		public static final int btnFinish = 0x7f0e0016;

		public static final int btnOK = 0x7f0e0024;

		public static final int btnPause = 0x7f0e0017;

		public static final int btnRecordings = 0x7f0e0013;

		public static final int btnStartStopRecording = 0x7f0e0014;

		public static final int dark = 0x7f0e0007;

		public static final int edtFilename = 0x7f0e000c;

		public static final int edtName = 0x7f0e000f;

		public static final int edtRename = 0x7f0e0019;

		public static final int icon_only = 0x7f0e0003;

		public static final int imgBack = 0x7f0e0010;

		public static final int imgIcon = 0x7f0e001e;

		public static final int light = 0x7f0e0008;

		public static final int linearBottomFinishPause = 0x7f0e0015;

		public static final int linearBottomStart = 0x7f0e0012;

		public static final int linear_newFolder = 0x7f0e001a;

		public static final int lstAbout = 0x7f0e0009;

		public static final int lstFolderList = 0x7f0e000b;

		public static final int lstRecorderList = 0x7f0e001c;

		public static final int menu_About = 0x7f0e0026;

		public static final int menu_Settings = 0x7f0e0027;

		public static final int none = 0x7f0e0002;

		public static final int standard = 0x7f0e0004;

		public static final int tv = 0x7f0e001f;

		public static final int txtAppName = 0x7f0e0023;

		public static final int txtDateTime = 0x7f0e0020;

		public static final int txtNoRecording = 0x7f0e001d;

		public static final int txtRecordTime = 0x7f0e0021;

		public static final int txtSize = 0x7f0e0022;

		public static final int txtTime = 0x7f0e0011;

		public static final int txtTitle = 0x7f0e001b;

		public static final int webview = 0x7f0e0025;

		public static final int wide = 0x7f0e0005;
	}

	public static final class drawable {

		public static final int arrow = 0x7f020000;

		public static final int bg_400 = 0x7f020001;

		public static final int bg_800 = 0x7f020002;

		public static final int common_full_open_on_phone = 0x7f020003;

		public static final int common_google_signin_btn_icon_dark = 0x7f020004;

		public static final int common_google_signin_btn_icon_dark_disabled = 0x7f020005;

		public static final int common_google_signin_btn_icon_dark_focused = 0x7f020006;

		public static final int common_google_signin_btn_icon_dark_normal = 0x7f020007;

		public static final int common_google_signin_btn_icon_dark_pressed = 0x7f020008;

		public static final int common_google_signin_btn_icon_light = 0x7f020009;

		public static final int common_google_signin_btn_icon_light_disabled = 0x7f02000a;

		public static final int common_google_signin_btn_icon_light_focused = 0x7f02000b;

		public static final int common_google_signin_btn_icon_light_normal = 0x7f02000c;

		public static final int common_google_signin_btn_icon_light_pressed = 0x7f02000d;

		public static final int common_google_signin_btn_text_dark = 0x7f02000e;

		public static final int common_google_signin_btn_text_dark_disabled = 0x7f02000f;

		public static final int common_google_signin_btn_text_dark_focused = 0x7f020010;

		public static final int common_google_signin_btn_text_dark_normal = 0x7f020011;

		public static final int common_google_signin_btn_text_dark_pressed = 0x7f020012;

		public static final int common_google_signin_btn_text_light = 0x7f020013;

		public static final int common_google_signin_btn_text_light_disabled = 0x7f020014;

		public static final int common_google_signin_btn_text_light_focused = 0x7f020015;

		public static final int common_google_signin_btn_text_light_normal = 0x7f020016;

		public static final int common_google_signin_btn_text_light_pressed = 0x7f020017;

		public static final int common_ic_googleplayservices = 0x7f020018;

		public static final int common_plus_signin_btn_icon_dark = 0x7f020019;

		public static final int common_plus_signin_btn_icon_dark_disabled = 0x7f02001a;

		public static final int common_plus_signin_btn_icon_dark_focused = 0x7f02001b;

		public static final int common_plus_signin_btn_icon_dark_normal = 0x7f02001c;

		public static final int common_plus_signin_btn_icon_dark_pressed = 0x7f02001d;

		public static final int common_plus_signin_btn_icon_light = 0x7f02001e;

		public static final int common_plus_signin_btn_icon_light_disabled = 0x7f02001f;

		public static final int common_plus_signin_btn_icon_light_focused = 0x7f020020;

		public static final int common_plus_signin_btn_icon_light_normal = 0x7f020021;

		public static final int common_plus_signin_btn_icon_light_pressed = 0x7f020022;

		public static final int common_plus_signin_btn_text_dark = 0x7f020023;

		public static final int common_plus_signin_btn_text_dark_disabled = 0x7f020024;

		public static final int common_plus_signin_btn_text_dark_focused = 0x7f020025;

		public static final int common_plus_signin_btn_text_dark_normal = 0x7f020026;

		public static final int common_plus_signin_btn_text_dark_pressed = 0x7f020027;

		public static final int common_plus_signin_btn_text_light = 0x7f020028;

		public static final int common_plus_signin_btn_text_light_disabled = 0x7f020029;

		public static final int common_plus_signin_btn_text_light_focused = 0x7f02002a;

		public static final int common_plus_signin_btn_text_light_normal = 0x7f02002b;

		public static final int common_plus_signin_btn_text_light_pressed = 0x7f02002c;

		public static final int folder = 0x7f02002d;

		public static final int folder_title = 0x7f02002e;

		public static final int icon = 0x7f02002f;

		public static final int icon_200x200 = 0x7f020030;

		public static final int icon_300x300 = 0x7f020031;

		public static final int icon_32x32 = 0x7f020032;
		public static final int icon_48x48 = 0x7f020033;

		public static final int list = 0x7f020034;

		public static final int list_ = 0x7f020035;

		public static final int listchangeimage = 0x7f020036;

		public static final int mike_icon_100 = 0x7f020037;

		public static final int mike_icon_200 = 0x7f020038;

		public static final int mike_icon_300 = 0x7f020039;

		public static final int mike_icon_500 = 0x7f02003a;

		public static final int new_folder = 0x7f02003b;

		public static final int play = 0x7f02003c;

		public static final int play_ = 0x7f02003d;

		public static final int playchangeimage = 0x7f02003e;

		public static final int rec_icon = 0x7f02003f;

		public static final int splash = 0x7f020040;

		public static final int splashscreen_800x1200 = 0x7f020041;

		public static final int stop = 0x7f020042;

		public static final int stop_ = 0x7f020043;

		public static final int stopchangeimage = 0x7f020044;
	}

	public static final class dimen {

		public static final int padding_large = 0x7f0b0000;

		public static final int padding_medium = 0x7f0b0001;

		public static final int padding_small = 0x7f0b0002;

		public static final int text40size = 0x7f0b0003;

		public static final int textdoubleextralargesize = 0x7f0b0004;

		public static final int textextralargesize = 0x7f0b0005;

		public static final int textlargesize = 0x7f0b0006;
		public static final int textnormalsize = 0x7f0b0007;

		public static final int textsmallsize = 0x7f0b0008;
	}

	public static final class color {

		public static final int appirator_button_end_color = 0x7f0a0000;

		public static final int appirator_button_start_color = 0x7f0a0001;

		public static final int appirator_button_text_color = 0x7f0a0002;

		public static final int backgroundblackcolor = 0x7f0a0003;

		public static final int backgroundcolor = 0x7f0a0004;

		public static final int black = 0x7f0a0005;

		public static final int common_action_bar_splitter = 0x7f0a0006;

		public static final int common_google_signin_btn_text_dark = 0x7f0a0019;

		public static final int common_google_signin_btn_text_dark_default = 0x7f0a0007;

		public static final int common_google_signin_btn_text_dark_disabled = 0x7f0a0008;

		public static final int common_google_signin_btn_text_dark_focused = 0x7f0a0009;

		public static final int common_google_signin_btn_text_dark_pressed = 0x7f0a000a;

		public static final int common_google_signin_btn_text_light = 0x7f0a001a;

		public static final int common_google_signin_btn_text_light_default = 0x7f0a000b;

		public static final int common_google_signin_btn_text_light_disabled = 0x7f0a000c;

		public static final int common_google_signin_btn_text_light_focused = 0x7f0a000d;

		public static final int common_google_signin_btn_text_light_pressed = 0x7f0a000e;

		public static final int common_plus_signin_btn_text_dark = 0x7f0a001b;

		public static final int common_plus_signin_btn_text_dark_default = 0x7f0a000f;

		public static final int common_plus_signin_btn_text_dark_disabled = 0x7f0a0010;

		public static final int common_plus_signin_btn_text_dark_focused = 0x7f0a0011;

		public static final int common_plus_signin_btn_text_dark_pressed = 0x7f0a0012;

		public static final int common_plus_signin_btn_text_light = 0x7f0a001c;

		public static final int common_plus_signin_btn_text_light_default = 0x7f0a0013;

		public static final int common_plus_signin_btn_text_light_disabled = 0x7f0a0014;

		public static final int common_plus_signin_btn_text_light_focused = 0x7f0a0015;

		public static final int common_plus_signin_btn_text_light_pressed = 0x7f0a0016;

		public static final int rad = 0x7f0a0017;

		public static final int textwhitecolor = 0x7f0a0018;
	}

	public static final class bool {

		public static final int appirator_test_mode = 0x7f090000;
	}

	public static final class attr {

		public static final int adSize = 0x7f010000;

		public static final int adSizes = 0x7f010001;

		public static final int adUnitId = 0x7f010002;

		public static final int imageAspectRatioAdjust = 0x7f010003;

		public static final int imageAspectRatio = 0x7f010004;

		public static final int circleCrop = 0x7f010005;

		public static final int buttonSize = 0x7f010006;

		public static final int colorScheme = 0x7f010007;

		public static final int scopeUris = 0x7f010008;
	}

	public static final class array {

		public static final int autoclean = 0x7f070000;

		public static final int autoclean_values = 0x7f070001;

		public static final int FileFormat = 0x7f070002;

		public static final int FileFormat_values = 0x7f070003;

		public static final int conextMenu = 0x7f070004;

		public static final int conextMenu_folder = 0x7f070005;

	}
}
