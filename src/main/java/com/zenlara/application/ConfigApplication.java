/*
 * Holds the app-wide constants and the mutable static state that activities share: asset path
 * prefixes, numeric view tags, request settings, and the menu list and feedback links filled in at
 * startup. Every field is static, so a value written by one activity is seen by all others in the
 * same process.
 */
package com.zenlara.application;

import com.zenlara.dto.MenuItemDto;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class ConfigApplication {
	/**
	 * Arrays.asList gives a fixed-size list, so adding or removing throws
	 * UnsupportedOperationException; the entries are lower-case.
	 */
	public static final List<String> FILE_EXTN = Arrays
			.asList("jpg", "jpeg", "png");
	public final static int NUM_OF_COLUMNS = 3;
	public final static int GRID_PADDING = 8;

	public static final int INDEX_STICKER0 = 59;
	public static final int INDEX_STICKER1 = 59;
	public static final int INDEX_STICKER2 = 89;
	public static final int INDEX_STICKER3 = 89;

	public static final String urlLocalSticker0 = "assets://data/stickers/datasticker0/sticker";
	public static final String urlLocalSticker1 = "assets://data/stickers/datasticker1/a";
	public static final String urlLocalSticker2 = "assets://data/stickers/datasticker2/anh";
	public static final String urlLocalSticker3 = "assets://data/stickers/datasticker3/hinh";

	/**
	 * Tags stored with setTag and read back in onClick handlers through Integer.parseInt of the
	 * tag's text; the values 0 to 58 are each used once, and a duplicate within one switch would
	 * not compile.
	 */
	public static final int tagbuttontnBack = 0;
	public static final int tagbuttontnSetting = 1;
	public static final int tagbuttontnFeedback = 2;
	public static final int tagbuttontnUpdates = 3;
	public static final int tagbuttontnFanpage = 4;
	public static final int tagbuttontnSendFedback = 5;
	public static final int tagbtnOpenPhoto = 6;
	public static final int tagbtnBackground = 7;
	public static final int tagbtnSave = 8;
	public static final int tagbtnReview = 9;
	public static final int tagbuttonHelp = 10;
	public static final int tagbuttonHelpVideo = 11;
	public static final int tagbuttonHelpWeb = 12;
	public static final int tagbuttonCustomtext = 13;
	public static final int tagbuttonMove = 14;
	public static final int tagbuttonEditText = 15;
	public static final int tagbuttonTextColor = 16;
	public static final int tagbuttonTextSize = 17;
	public static final int tagbuttonTextFont = 18;
	public static final int tagbuttonTextTheme = 19;
	public static final int tagbuttonSizeBound = 20;
	public static final int tagbuttonApply = 21;
	public static final int tagbuttonExtendEdt = 22;
	public static final int tagbuttonExtendTextColor = 23;
	public static final int tagbuttonExtendTextBg = 24;
	public static final int tagbuttonExtendAvailable = 25;
	public static final int tagbuttonNextStep = 26;
	public static final int tagbuttonExtendColorSign = 27;
	public static final int taglistTypeSign = 28;
	public static final int tagbuttonApplyEdt = 29;
	public static final int tagbuttonTextLeft = 30;
	public static final int tagbuttonTextCenter = 31;
	public static final int tagbuttonTextRight = 32;
	public static final int tagbuttonColorShadow = 33;
	public static final int tagbuttonColorSign = 34;
	public static final int tagbuttonHelpSign = 35;
	public static final int tagbuttonEnableBg = 36;
	public static final int tagbuttonTypeBg = 37;
	public static final int tagbuttonColorBg = 38;
	public static final int tagbuttonColorStroke = 39;

	public static final int tagseekbarSizeSign = 40;
	public static final int tagseekbarShadowRadius = 41;
	public static final int tagseekbarShadowDx = 42;
	public static final int tagseekbarShadowDy = 43;
	public static final int tagseekbarBgRadius = 44;
	public static final int tagseekbarBgPadding = 45;
	public static final int tagseekbarBgStroke = 46;
	public static final int tagbuttonExtendSaveSign = 47;
	public static final int tagbuttonSaveSing = 48;
	public static final int tagbuttonOpenPic = 49;
	public static final int tagbuttonAlpha = 50;
	public static final int tagbuttonTypeText = 51;
	public static final int tagbuttonSizePhoto = 52;
	public static final int tagbuttonAlphaHide = 53;
	public static final int tagbuttonTypeGrid = 54;
	public static final int tagbuttonSizePhotoShow = 55;
	public static final int tagbuttonSizePhoto0 = 56;
	public static final int tagbuttonSizePhoto1 = 57;
	public static final int tagbuttonSizePhoto2 = 58;

	/**
	 * Read once when the class is initialised: a system property named linkAPI overrides the
	 * built-in address, and later changes to that property are not seen.
	 */
	public static String linkAPI = System.getProperty("linkAPI", "http://api-host.example/api/parsejson");
	public static int REQUEST_ERROR_ACCESS_403 = 403;
	public static int REQUEST_ERROR_ACCESS_500 = 500;
	public static String rootFolder = "/AntiDuplicateSSP/";
	/**
	 * Takes the reference held by rootFolder at class initialisation; reassigning rootFolder later
	 * leaves PHOTO_ALBUM unchanged.
	 */
	public final static String PHOTO_ALBUM = ConfigApplication.rootFolder;

	/**
	 * Null until the splash activity assigns it; afterwards it holds the built-in entries followed
	 * by any entries fetched from the API.
	 */
	public static ArrayList<MenuItemDto> listMenus;
	public static String urlFanpage = "https://www.google.com";
	/**
	 * An empty string means the link is not set; the help screen compares videoDemo and webDemo
	 * with "" before opening them, and the splash activity overwrites all four links together from
	 * the feedback response.
	 */
	public static String emailFeedBack = "";
	public static String videoDemo = "";
	public static String webDemo = "";

	/*
	 * number of built-in menu entries
	 */
	public static int INDEX_MENU_LOCAL = 3;

	/*
	 * asset path of the local menu thumbnails
	 */
	public static String urlLocalMenuThumb = "assets://data/menu/";

	/*
	 * create list type avatar local
	 */
	public static int INDEX_LIST_TYPE_AVATAR = 10;
	public static String urlListTypeAvatar = "assets://data/listtype/";
	public static final int FONTS_SELECT = 0;
	public static String[] styleFonts = { "fonts/-.ttf" };

}
