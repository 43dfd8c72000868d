// Stand-in for the seventynine ad SDK's settings class, which no registry serves. It serves no ads:
// it only holds the settings the game assigns.
package seventynine.sdk;

public class Constants {
	public static String strPublisherId;
	public static String strAdPlacementAtHeader;
	public static String strAdPlacementAtFooter;
	public static String strIsStartZoneActive;
	public static String strIsEndZoneActive;
	public static String strIsTopZoneActive;
	public static String strIsBottomZoneActive;

	/** Releases the banner views of a closing screen; these banners hold nothing. */
	public static void removeObjects(DisplayBanners header, DisplayBanners footer) {
	}
}
