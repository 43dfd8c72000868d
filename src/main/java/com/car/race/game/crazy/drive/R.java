package com.car.race.game.crazy.drive;

public final class R {
    public static final class anim {
        public static final int blink=0x7f040000;
        public static final int moveback=0x7f040001;
        public static final int movefront=0x7f040002;
        public static final int zoom_in=0x7f040003;
        public static final int zoom_out=0x7f040004;
    }
    public static final class attr {
    }
    public static final class dimen {
        public static final int activity_horizontal_margin=0x7f060000;
        public static final int activity_vertical_margin=0x7f060001;
    }
    public static final class drawable {
        public static final int advpage_button=0x7f020000;
        public static final int bg_1=0x7f020001;
        public static final int bg_2=0x7f020002;
        public static final int bg_3=0x7f020003;
        public static final int car1=0x7f020004;
        public static final int car2=0x7f020005;
        public static final int car3=0x7f020006;
        public static final int car4=0x7f020007;
        public static final int carone=0x7f020008;
        public static final int caronefor=0x7f020009;
        public static final int carthr=0x7f02000a;
        public static final int cartwo=0x7f02000b;
        public static final int coin=0x7f02000c;
        public static final int exit=0x7f02000d;
        public static final int exit_1=0x7f02000e;
        public static final int exit_2=0x7f02000f;
        public static final int exit_button=0x7f020010;
        public static final int fire_01=0x7f020011;
        public static final int fire_02=0x7f020012;
        public static final int fuel_tank_empty_new=0x7f020013;
        public static final int help=0x7f020014;
        public static final int help_1=0x7f020015;
        public static final int help_2=0x7f020016;
        public static final int help_button=0x7f020017;
        public static final int help_page=0x7f020018;
        public static final int homepage_bg=0x7f020019;
        public static final int ic_launcher=0x7f02001a;
        public static final int locked_symbol=0x7f02001b;
        public static final int mobile_icon=0x7f02001c;
        public static final int more_apps=0x7f02001d;
        public static final int newgame=0x7f02001e;
        public static final int newgame_1=0x7f02001f;
        public static final int newgame_2=0x7f020020;
        public static final int newgame_button=0x7f020021;
        public static final int next_btn_1=0x7f020022;
        public static final int next_btn_2=0x7f020023;
        public static final int pause_btn=0x7f020024;
        public static final int petrol=0x7f020025;
        public static final int play_btn=0x7f020026;
        public static final int player_car2_1=0x7f020027;
        public static final int player_car2_2=0x7f020028;
        public static final int player_car2_3=0x7f020029;
        public static final int player_car3_1=0x7f02002a;
        public static final int player_car3_2=0x7f02002b;
        public static final int player_car3_3=0x7f02002c;
        public static final int player_car4_1=0x7f02002d;
        public static final int player_car4_2=0x7f02002e;
        public static final int player_car4_3=0x7f02002f;
        public static final int player_car5_1=0x7f020030;
        public static final int player_car5_2=0x7f020031;
        public static final int player_car5_3=0x7f020032;
        public static final int player_car6_1=0x7f020033;
        public static final int player_car6_2=0x7f020034;
        public static final int player_car6_3=0x7f020035;
        public static final int previous_btn_1=0x7f020036;
        public static final int previous_btn_2=0x7f020037;
        public static final int prv_car_2=0x7f020038;
        public static final int prv_car_3=0x7f020039;
        public static final int prv_car_4=0x7f02003a;
        public static final int prv_car_5=0x7f02003b;
        public static final int prv_car_6=0x7f02003c;
        public static final int ratenew=0x7f02003d;
        public static final int rect2=0x7f02003e;
        public static final int retry_btn=0x7f02003f;
        public static final int score=0x7f020040;
        public static final int score100=0x7f020041;
        public static final int score200=0x7f020042;
        public static final int score500=0x7f020043;
        public static final int score_1=0x7f020044;
        public static final int score_2=0x7f020045;
        public static final int score_box=0x7f020046;
        public static final int score_button=0x7f020047;
        public static final int select_bg=0x7f020048;
        public static final int share_btn=0x7f020049;
        public static final int sharenew=0x7f02004a;
        public static final int sore_board=0x7f02004b;
        public static final int speedup=0x7f02004c;
        public static final int splash=0x7f02004d;
        public static final int stage_01=0x7f02004e;
        public static final int stage_02=0x7f02004f;
        public static final int stage_03=0x7f020050;
        public static final int submit_btn=0x7f020051;
        public static final int unlocked_symbol=0x7f020052;
        public static final int whatsapp_btn=0x7f020053;
    }
    public static final class id {
        public static final int FaceBookPoonam=0x7f0a002b;
        public static final int GamemenuAd=0x7f0a0011;
        public static final int HelpAd=0x7f0a0012;
        public static final int MorePoonam=0x7f0a002c;
        public static final int RatePoonam=0x7f0a0029;
        public static final int ScoreAd=0x7f0a0027;
        public static final int ShareAd=0x7f0a002d;
        public static final int ShareMePoonam=0x7f0a002a;
        public static final int SharePoonam=0x7f0a0028;
        public static final int action_settings=0x7f0a002e;
        public static final int button_Retry=0x7f0a0006;
        public static final int button_ok=0x7f0a0005;
        public static final int button_share=0x7f0a0004;
        public static final int crashAd=0x7f0a0013;
        public static final int custViewFooter=0x7f0a0002;
        public static final int custViewHeader=0x7f0a0001;
        public static final int edit_name=0x7f0a0003;
        public static final int gamemodeAd=0x7f0a0016;
        public static final int im=0x7f0a000a;
        public static final int imageButton1=0x7f0a0009;
        public static final int imageButton1ani=0x7f0a0008;
        public static final int imageButton2ani=0x7f0a000b;
        public static final int imageButton3=0x7f0a000c;
        public static final int imageButton3ani=0x7f0a000d;
        public static final int imageButton4=0x7f0a000e;
        public static final int imageButton4ani=0x7f0a000f;
        public static final int imageButton5=0x7f0a0010;
        public static final int left=0x7f0a0015;
        public static final int linearLayout1=0x7f0a0014;
        public static final int ll=0x7f0a0000;
        public static final int lock=0x7f0a001b;
        public static final int name1=0x7f0a001d;
        public static final int name2=0x7f0a001f;
        public static final int name3=0x7f0a0021;
        public static final int name4=0x7f0a0023;
        public static final int name5=0x7f0a0025;
        public static final int newgameAd=0x7f0a001a;
        public static final int points=0x7f0a001c;
        public static final int right=0x7f0a0017;
        public static final int score1=0x7f0a001e;
        public static final int score2=0x7f0a0020;
        public static final int score3=0x7f0a0022;
        public static final int score4=0x7f0a0024;
        public static final int score5=0x7f0a0026;
        public static final int selectcar=0x7f0a0019;
        public static final int selectmode=0x7f0a0018;
        public static final int textView1=0x7f0a0007;
    }
    public static final class layout {
        public static final int activity_main=0x7f030000;
        public static final int crash=0x7f030001;
        public static final int gamemenu=0x7f030002;
        public static final int help=0x7f030003;
        public static final int intercrash=0x7f030004;
        public static final int intermode=0x7f030005;
        public static final int internewgame=0x7f030006;
        public static final int mode=0x7f030007;
        public static final int newgame=0x7f030008;
        public static final int scoreboard=0x7f030009;
        public static final int share=0x7f03000a;
    }
    public static final class menu {
        public static final int main=0x7f090000;
    }
    public static final class raw {
        public static final int boat=0x7f050000;
        public static final int bypass=0x7f050001;
        public static final int carsound=0x7f050002;
        public static final int crash=0x7f050003;
        public static final int formula_1=0x7f050004;
        public static final int fuel=0x7f050005;
        public static final int menu=0x7f050006;
        public static final int menuacceleration=0x7f050007;
        public static final int score=0x7f050008;
    }
    public static final class string {
        public static final int action_settings=0x7f070001;
        public static final int app_name=0x7f070000;
        public static final int hello_world=0x7f070002;
    }
    public static final class style {
        public static final int AlertDialogCustom=0x7f080002;
        public static final int AppBaseTheme=0x7f080000;
        public static final int AppTheme=0x7f080001;
        public static final int Theme_D1NoTitleDim=0x7f080003;
    }
}
