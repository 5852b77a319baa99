package com.zaldefen.dianshang.hdmm;

/** Automatically generated file. DO NOT MODIFY */
public final class R {
    public static final class attr {
    }
    public static final class color {
        public static final int bg=0x7f040008;
        public static final int bg_gray=0x7f040005;
        public static final int black=0x7f040003;
        public static final int black2=0x7f040018;
        public static final int blue=0x7f040015;
        public static final int buttom_buttom=0x7f04001c;
        public static final int buttom_centre=0x7f04001b;
        public static final int buttom_top=0x7f04001a;
        public static final int click_color=0x7f040019;
        public static final int coffee=0x7f040017;
        public static final int gray=0x7f04000f;
        public static final int light_blue=0x7f040010;
        public static final int light_gray=0x7f040011;
        public static final int light_orange=0x7f040016;
        public static final int lightblue=0x7f040009;
        public static final int lightorange=0x7f04000a;
        public static final int nomalGray=0x7f040014;
        public static final int orange=0x7f040006;
        public static final int orange_red=0x7f040012;
        public static final int red=0x7f04000b;
        public static final int transparent=0x7f040007;
        public static final int transparentdarkgray=0x7f04000c;
        public static final int transparentgray=0x7f04000d;
        public static final int white=0x7f040002;
        public static final int whiteGray=0x7f040013;
        public static final int yellow=0x7f04000e;
        public static final int txt_blue=0x7f040000;
        public static final int txt_gray=0x7f040001;
        public static final int txt_orange=0x7f040004;
    }
    public static final class dimen {
        public static final int activity_horizontal_margin=0x7f050000;
        public static final int activity_vertical_margin=0x7f050001;
    }
    public static final class drawable {
        public static final int back2=0x7f020000;
        public static final int bg=0x7f020001;
        public static final int bg2=0x7f020002;
        public static final int bg_checkbox_icon_menu_0=0x7f020003;
        public static final int bg_checkbox_icon_menu_1=0x7f020004;
        public static final int bg_checkbox_icon_menu_2=0x7f020005;
        public static final int bg_checkbox_icon_menu_3=0x7f020006;
        public static final int bg_checkbox_icon_menu_4=0x7f020007;
        public static final int bg_checkbox_menus=0x7f020008;
        public static final int bottom1=0x7f020009;
        public static final int buttonbg0=0x7f02000a;
        public static final int buttonbg1=0x7f02000b;
        public static final int cc=0x7f02000c;
        public static final int checked=0x7f02000d;
        public static final int color1=0x7f02000e;
        public static final int color2=0x7f02000f;
        public static final int contact=0x7f020010;
        public static final int current=0x7f020011;
        public static final int current_mark=0x7f020012;
        public static final int custom_loc=0x7f020013;
        public static final int fendian=0x7f020014;
        public static final int g1=0x7f020015;
        public static final int g2=0x7f020016;
        public static final int g3=0x7f020017;
        public static final int g4=0x7f020018;
        public static final int g5=0x7f020019;
        public static final int g6=0x7f02001a;
        public static final int g7=0x7f02001b;
        public static final int gg99=0x7f02001c;
        public static final int guide_dot_black=0x7f02001d;
        public static final int guide_dot_white=0x7f02001e;
        public static final int guide_round=0x7f02001f;
        public static final int home_btn_bg=0x7f020020;
        public static final int ic_launcher=0x7f020021;
        public static final int login=0x7f020022;
        public static final int loginpress=0x7f020023;
        public static final int logo=0x7f020024;
        public static final int menu=0x7f020025;
        public static final int menu_icon_0_pressed=0x7f020026;
        public static final int menu_icon_1_pressed=0x7f020027;
        public static final int menu_icon_2_pressed=0x7f020028;
        public static final int menu_icon_3_pressed=0x7f020029;
        public static final int menu_icon_4_pressed=0x7f02002a;
        public static final int middle=0x7f02002b;
        public static final int mm=0x7f02002c;
        public static final int mm_trans=0x7f02002d;
        public static final int my=0x7f02002e;
        public static final int phone=0x7f02002f;
        public static final int press=0x7f020030;
        public static final int regist=0x7f020031;
        public static final int registpress=0x7f020032;
        public static final int returnback=0x7f020033;
        public static final int tiaoguo=0x7f020034;
        public static final int vcode=0x7f020035;
        public static final int yhm=0x7f020036;
        public static final int yhm1=0x7f020037;
    }
    public static final class id {
        public static final int ImageView1=0x7f09000d;
        public static final int LinearLayout1=0x7f090004;
        public static final int RelativeLayout0=0x7f09001d;
        public static final int RelativeLayout1=0x7f09000a;
        public static final int RelativeLayout2=0x7f090014;
        public static final int RelativeLayout3=0x7f090001;
        public static final int ScrollLayout=0x7f09000b;
        public static final int ScrollView1=0x7f09001f;
        public static final int action_settings=0x7f09002a;
        public static final int back=0x7f090002;
        public static final int bmapView=0x7f09001c;
        public static final int bmapsView=0x7f090027;
        public static final int editText1=0x7f09000f;
        public static final int editText2=0x7f090010;
        public static final int editText3=0x7f090020;
        public static final int editText4=0x7f090022;
        public static final int editText5=0x7f090024;
        public static final int editText6=0x7f090026;
        public static final int imageView1=0x7f090029;
        public static final int linearLayout03=0x7f090007;
        public static final int linearLayout1=0x7f09000e;
        public static final int linearLayoutMenu=0x7f090008;
        public static final int listView1=0x7f090009;
        public static final int llayout=0x7f09000c;
        public static final int main_tab_addExam=0x7f09001b;
        public static final int main_tab_group=0x7f090016;
        public static final int main_tab_message=0x7f090018;
        public static final int main_tab_more=0x7f09001a;
        public static final int main_tab_myExam=0x7f090017;
        public static final int main_tab_settings=0x7f090019;
        public static final int relativeLayout01=0x7f090000;
        public static final int scrollView1=0x7f090006;
        public static final int spinner1=0x7f090028;
        public static final int textView0=0x7f09001e;
        public static final int textView1=0x7f090003;
        public static final int textView2=0x7f090012;
        public static final int textView3=0x7f090015;
        public static final int textView4=0x7f090021;
        public static final int textView5=0x7f090023;
        public static final int textView6=0x7f090025;
        public static final int view1=0x7f090011;
        public static final int view2=0x7f090013;
        public static final int webView1=0x7f090005;
    }
    public static final class layout {
        public static final int activity_anim=0x7f030000;
        public static final int activity_call=0x7f030001;
        public static final int activity_cart=0x7f030002;
        public static final int activity_favorite=0x7f030003;
        public static final int activity_file=0x7f030004;
        public static final int activity_firm_info=0x7f030005;
        public static final int activity_guide=0x7f030006;
        public static final int activity_home=0x7f030007;
        public static final int activity_indent=0x7f030008;
        public static final int activity_login=0x7f030009;
        public static final int activity_main=0x7f03000a;
        public static final int activity_map=0x7f03000b;
        public static final int activity_message=0x7f03000c;
        public static final int activity_more=0x7f03000d;
        public static final int activity_register=0x7f03000e;
        public static final int activity_reply=0x7f03000f;
        public static final int activity_test=0x7f030010;
        public static final int navi=0x7f030011;
    }
    public static final class menu {
        public static final int anim=0x7f080000;
        public static final int call=0x7f080001;
        public static final int cart=0x7f080002;
        public static final int favorite=0x7f080003;
        public static final int fenlei1=0x7f080004;
        public static final int file=0x7f080005;
        public static final int firm_info=0x7f080006;
        public static final int guide=0x7f080007;
        public static final int home=0x7f080008;
        public static final int indent=0x7f080009;
        public static final int login=0x7f08000a;
        public static final int main=0x7f08000b;
        public static final int map=0x7f08000c;
        public static final int map_manager=0x7f08000d;
        public static final int more=0x7f08000e;
        public static final int register=0x7f08000f;
        public static final int reply=0x7f080010;
        public static final int test=0x7f080011;
        public static final int weibo=0x7f080012;
    }
    public static final class string {
        public static final int action_settings=0x7f060003;
        public static final int app_name=0x7f060002;
        public static final int hello_world=0x7f060004;
        public static final int server_url=0x7f060000;
        public static final int title_activity_base=0x7f060012;
        public static final int title_activity_call=0x7f060007;
        public static final int title_activity_cart=0x7f060013;
        public static final int title_activity_favorite=0x7f06000a;
        public static final int title_activity_fenlei1=0x7f060010;
        public static final int title_activity_file=0x7f060015;
        public static final int title_activity_firm_info=0x7f060009;
        public static final int title_activity_guide=0x7f06000c;
        public static final int title_activity_home=0x7f060011;
        public static final int title_activity_indent=0x7f060014;
        public static final int title_activity_login=0x7f06000d;
        public static final int title_activity_map=0x7f060008;
        public static final int title_activity_more=0x7f060006;
        public static final int title_activity_register=0x7f06000e;
        public static final int title_activity_reply=0x7f06000f;
        public static final int title_activity_test=0x7f060005;
        public static final int title_activity_weibo=0x7f06000b;
        public static final int user_id=0x7f060001;
    }
    public static final class style {

        public static final int AppBaseTheme=0x7f070001;

        public static final int AppTheme=0x7f070002;
        public static final int MMTabButton=0x7f070000;
    }
}
