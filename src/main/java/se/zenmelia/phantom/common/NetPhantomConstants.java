/*
 * Gathers the numeric codes shared by client and common code: transaction types, panel-creation
 * flags, event codes and event flags, message-box styles and replies, and field, alignment and
 * selection settings. An implementing class can use the names unqualified. Some families are
 * sequential codes and some are bit flags meant to be combined with OR. Several families reuse the
 * same numbers, so a value only has meaning against the family it was read for.
 */
package se.zenmelia.phantom.common;

public interface NetPhantomConstants {
  public static final String NETPHANTOM_VERSION = "7.70 (Build 8767)";
  
  public static final String NETPHANTOM_COPYRIGHT = "(C) Copyright Acme Systems, 2024.\nAll rights reserved.";
  
  public static final String NETPHANTOM_COPYRIGHT2 = "(C) Copyright Acme Systems, 2024.";
  
  /**
   * Integer number of the transaction format, kept apart from the display version string above.
   */
  public static final int TRANSACTION_VERSION = 6;
  
  /**
   * Bit flags that can be combined with OR; the values run 1, 2, 4, 8, 16, 64, 128, so bit 32 has
   * no name here, and POPUP | DLGFRAME gives 65.
   */
  public static final int PANELCREATE_POPUP = 1;
  
  public static final int PANELCREATE_APPPANEL = 2;
  
  public static final int PANELCREATE_ICON = 4;
  
  public static final int PANELCREATE_DANGLINGPANEL = 8;
  
  public static final int PANELCREATE_EXTENDEDINFO = 16;
  
  public static final int PANELCREATE_DLGFRAME = 64;
  
  public static final int PANELCREATE_INDIVIDUALSIZE = 128;
  
  /**
   * Limits of ten sessions and ten panels per session.
   */
  public static final int MAX_SESSIONS = 10;
  
  public static final int MAX_PANELS_PER_SESSION = 10;
  
  /**
   * Transaction codes numbered 1 to 53 without gaps.
   */
  public static final int TRANS_INITIATE = 1;
  
  public static final int TRANS_EXIT = 2;
  
  public static final int TRANS_CONNECTIONREFUSED = 3;
  
  public static final int TRANS_KEEPALIVE = 4;
  
  public static final int TRANS_UPDATEAPPLICATION = 5;
  
  public static final int TRANS_CLIENTTEXTTABLE = 6;
  
  public static final int TRANS_APPLICATIONCHANGE = 7;
  
  public static final int TRANS_COUNTRYINFO = 8;
  
  public static final int TRANS_FONTSUBSTITUTION = 9;
  
  public static final int TRANS_SETLOCK = 10;
  
  public static final int TRANS_CLEARLOCK = 11;
  
  public static final int TRANS_MESSAGEBOX = 12;
  
  public static final int TRANS_MESSAGEBOXWITHREPLY = 13;
  
  public static final int TRANS_DISPLAYHELP = 14;
  
  public static final int TRANS_DISPLAYTERMINAL = 15;
  
  public static final int TRANS_TERMINALUPDATE = 16;
  
  public static final int TRANS_REMOVETERMINAL = 17;
  
  public static final int TRANS_SOUNDALARM = 18;
  
  public static final int TRANS_HOSTCOLORTABLE = 19;
  
  public static final int TRANS_CREATESESSION = 20;
  
  public static final int TRANS_STOPSESSION = 21;
  
  public static final int TRANS_SELECTSESSION = 22;
  
  public static final int TRANS_INACTIVESESSION = 23;
  
  public static final int TRANS_SETCOLORS = 24;
  
  public static final int TRANS_RENEGOTIATESSL = 25;
  
  public static final int TRANS_REDIRECTION = 26;
  
  public static final int TRANS_TERMWINTEXT = 27;
  
  public static final int TRANS_CLIENTEXECUTE = 28;
  
  public static final int TRANS_RESOURCEURL = 29;
  
  public static final int TRANS_CREATEPANEL = 30;
  
  public static final int TRANS_UPDATEPANEL = 31;
  
  public static final int TRANS_SETPANELNESTLEVEL = 32;
  
  public static final int TRANS_REMOVEPANELATLEVEL = 33;
  
  public static final int TRANS_SETFOCUS = 34;
  
  public static final int TRANS_PRINTPANEL = 35;
  
  public static final int TRANS_PRINTCOMPONENT = 36;
  
  public static final int TRANS_PRINTREPORT = 37;
  
  public static final int TRANS_CLIPBOARD = 38;
  
  public static final int TRANS_DDE = 39;
  
  public static final int TRANS_DDEEVENTREPLY = 40;
  
  public static final int TRANS_HOSTPRINT = 41;
  
  public static final int TRANS_CLIPBOARDCOMPONENT = 42;
  
  public static final int TRANS_TERMINALWINDOW = 43;
  
  public static final int TRANS_SHOWDOCUMENT = 44;
  
  public static final int TRANS_PRTWINKEY = 45;
  
  public static final int TRANS_USEREXITPRTKEY = 46;
  
  public static final int TRANS_SETUPPARAMS = 47;
  
  public static final int TRANS_DISPLAYTOOLTIPS = 48;
  
  public static final int TRANS_LOCALE = 49;
  
  public static final int TRANS_CANCELEXIT = 50;
  
  public static final int TRANS_RECONNECT = 51;
  
  public static final int TRANS_MULTTERM = 52;
  
  public static final int TRANS_HWND = 53;
  
  /**
   * A second set of transaction codes that restarts at 1, so TRANS_STARTUPINFO equals
   * TRANS_INITIATE and TRANS_ENDCONVERSATION equals TRANS_EXIT; the number alone cannot tell which
   * set is meant.
   */
  public static final int TRANS_STARTUPINFO = 1;
  
  public static final int TRANS_ENDCONVERSATION = 2;
  
  public static final int TRANS_MODALREPLY = 3;
  
  public static final int TRANS_REQUESTHELP = 4;
  
  public static final int TRANS_TERMINALDATA = 5;
  
  public static final int TRANS_LOGEVENT = 6;
  
  public static final int TRANS_CLOSETERMINALWINDOW = 7;
  
  public static final int TRANS_SESSIONACTIVE = 8;
  
  /**
   * Value 9 is skipped here, and the set then jumps to 20, 30, 31 and 80 to 83.
   */
  public static final int TRANS_CLIENTUPDATED = 10;
  
  public static final int TRANS_CLIENTUPDATEDNOLOCK = 11;
  
  public static final int TRANS_SESSIONSELECTED = 20;
  
  public static final int TRANS_DDEEVENT = 30;
  
  public static final int TRANS_DDEVAREVENT = 31;
  
  public static final int TRANS_PING = 80;
  
  public static final int TRANS_CALLOBJECT = 81;
  
  public static final int TRANS_CLIENTJARS = 82;
  
  public static final int TRANS_SOCKET = 83;
  
  /**
   * Action kinds start at 1, so 0 matches no ACTION_ name.
   */
  public static final int ACTION_NONE = 1;
  
  public static final int ACTION_HOSTKEY = 2;
  
  public static final int ACTION_MENU = 3;
  
  public static final int ACTION_CONTROL = 4;
  
  public static final int ACTION_NOTEBOOKPAGE = 5;
  
  public static final int ACTION_POPUPMENU = 6;
  
  public static final int ACTION_CLOSEWINDOW = 7;
  
  /**
   * Reply types run from 0 to 7 without gaps.
   */
  public static final int REPLYTYPE_MESSAGEBOX = 0;
  
  public static final int REPLYTYPE_CLIPBOARD = 1;
  
  public static final int REPLYTYPE_REPORT = 2;
  
  public static final int REPLYTYPE_DDE = 3;
  
  public static final int REPLYTYPE_CLIENTEXECUTE = 4;
  
  public static final int REPLYTYPE_TERMMARK = 5;
  
  public static final int REPLYTYPE_SAVEPROPS = 6;
  
  public static final int REPLYTYPE_FFONTLIST = 7;
  
  /**
   * ICON_NOICON is 0 and the icon kinds are 1 to 4.
   */
  public static final int ICON_NOICON = 0;
  
  public static final int ICON_INFORMATION = 1;
  
  public static final int ICON_QUERY = 2;
  
  public static final int ICON_WARNING = 3;
  
  public static final int ICON_CRITICAL = 4;
  
  /**
   * Button layouts from 0 to 8; they do not line up with the MBID_ values below, where cancel is 1
   * instead of 0.
   */
  public static final int MB_CANCEL = 0;
  
  public static final int MB_OK = 1;
  
  public static final int MB_OKCANCEL = 2;
  
  public static final int MB_ENTER = 3;
  
  public static final int MB_ENTERCANCEL = 4;
  
  public static final int MB_YESNO = 5;
  
  public static final int MB_YESNOCANCEL = 6;
  
  public static final int MB_RETRYCANCEL = 7;
  
  public static final int MB_ABORTRETRYIGNORE = 8;
  
  /**
   * Button identifiers, with 0 for the default button and 1 to 7 for single buttons.
   */
  public static final int MBID_DEFAULT = 0;
  
  public static final int MBID_CANCEL = 1;
  
  public static final int MBID_OK = 2;
  
  public static final int MBID_ENTER = 3;
  
  public static final int MBID_YES = 4;
  
  public static final int MBID_NO = 5;
  
  public static final int MBID_RETRY = 6;
  
  public static final int MBID_IGNORE = 7;
  
  /**
   * Event codes sent with a matching OBJEVENT_ flag, as SpinControl pairs EVENT_FOCUS with
   * OBJEVENT_FOCUS; -1 is the unknown code, and 9 and 12 to 19 are unused.
   */
  public static final int EVENT_UNKNOWN = -1;
  
  public static final int EVENT_COMMAND = 0;
  
  public static final int EVENT_USERCHANGE = 1;
  
  public static final int EVENT_FOCUS = 2;
  
  public static final int EVENT_DEFOCUS = 3;
  
  public static final int EVENT_CLICK = 4;
  
  public static final int EVENT_DBLCLICK = 5;
  
  public static final int EVENT_SELECT = 6;
  
  public static final int EVENT_CHAR = 7;
  
  public static final int EVENT_CHECK = 8;
  
  /**
   * EVENT_PAGEUP and EVENT_PAGEDOWN, 10 and 11, have no OBJEVENT_ flag.
   */
  public static final int EVENT_PAGEUP = 10;
  
  public static final int EVENT_PAGEDOWN = 11;
  
  /**
   * These codes, 20 to 26, are numbered apart from DDE_ and DDEVAR_, which start at 0, and from
   * TRANS_DDE.
   */
  public static final int EVENT_DDECONNECTION = 20;
  
  public static final int EVENT_DDEDATA = 21;
  
  public static final int EVENT_DDEERROR = 22;
  
  public static final int EVENT_DDEEXECUTE = 23;
  
  public static final int EVENT_DDEPOKE = 24;
  
  public static final int EVENT_DDEREQUEST = 25;
  
  public static final int EVENT_DDEINVALIDATE = 26;
  
  /**
   * Powers of two, so a set of wanted events fits in one int; SpinControl tests
   * OBJEVENT_USERCHANGE before adding its user listener. The flag is not derived from the event
   * code: FOCUS is 2 in both, DEFOCUS is code 3 but flag 4, CHECK is code 8 but flag 64, and
   * EVENT_CHAR has no flag.
   */
  public static final int OBJEVENT_USERCHANGE = 1;
  
  public static final int OBJEVENT_FOCUS = 2;
  
  public static final int OBJEVENT_DEFOCUS = 4;
  
  public static final int OBJEVENT_CLICK = 8;
  
  public static final int OBJEVENT_DBLCLICK = 16;
  
  public static final int OBJEVENT_SELECT = 32;
  
  public static final int OBJEVENT_CHECK = 64;
  
  /**
   * FOCUSTYPE_NONE is 0, with 1 and 2 for a control or a client target.
   */
  public static final int FOCUSTYPE_NONE = 0;
  
  public static final int FOCUSTYPE_CONTROL = 1;
  
  public static final int FOCUSTYPE_CLIENTTARGET = 2;
  
  /**
   * Clipboard directions and the DDE operations number from 0, DDE_ running to 7 and DDEVAR_ to 4.
   */
  public static final int CLIPBOARD_GET = 0;
  
  public static final int CLIPBOARD_SET = 1;
  
  public static final int DDE_ADVISE = 0;
  
  public static final int DDE_EXECUTE = 1;
  
  public static final int DDE_INITIATE = 2;
  
  public static final int DDE_POKE = 3;
  
  public static final int DDE_REQUEST = 4;
  
  public static final int DDE_TERMINATE = 5;
  
  public static final int DDE_UNADVISE = 6;
  
  public static final int DDE_UPDATE = 7;
  
  public static final int DDEVAR_ENABLE = 0;
  
  public static final int DDEVAR_DISABLE = 1;
  
  public static final int DDEVAR_REQUEST = 2;
  
  public static final int DDEVAR_VALIDATE = 3;
  
  public static final int DDEVAR_SET = 4;
  
  /**
   * Ten print-job codes numbered 1 to 10 without gaps.
   */
  public static final int RPRT_OPENPRINTJOB = 1;
  
  public static final int RPRT_PRINTJOBOPENED = 2;
  
  public static final int RPRT_CLOSEPRINTJOB = 3;
  
  public static final int RPRT_CANCELPRINTJOB = 4;
  
  public static final int RPRT_PRINTJOBCLOSED = 5;
  
  public static final int RPRT_PRINTJOBCANCLD = 6;
  
  public static final int RPRT_STARTPRINTJOB = 7;
  
  public static final int RPRT_CONTPRINTJOB = 8;
  
  public static final int RPRT_PRINTJOBSTARTED = 9;
  
  public static final int RPRT_PRINTJOBCONT = 10;
  
  /**
   * The char and String forms hold the same slash and must be changed together.
   */
  public static final char SEPARATORCHAR = '/';
  
  public static final String SEPARATOR = "/";
  
  public static final int EXTENDEDINFO_IDS_TO_CLIENT = 1;
  
  /**
   * J_AUTO is 0; 1 to 9 form a 3 by 3 grid laid out like a numeric keypad, with row (v - 1) / 3
   * counting 0 bottom to 2 top and column (v - 1) % 3 counting 0 left to 2 right, so J_TOPRIGHT,
   * 9, gives row 2 and column 2.
   */
  public static final int J_AUTO = 0;
  
  public static final int J_BOTTOMLEFT = 1;
  
  public static final int J_BOTTOM = 2;
  
  public static final int J_BOTTOMRIGHT = 3;
  
  public static final int J_LEFT = 4;
  
  public static final int J_CENTER = 5;
  
  public static final int J_RIGHT = 6;
  
  public static final int J_TOPLEFT = 7;
  
  public static final int J_TOP = 8;
  
  public static final int J_TOPRIGHT = 9;
  
  /**
   * CC_BOTH, 3, equals CC_FOREGROUND | CC_BACKGROUND, so a value can be tested bit by bit.
   */
  public static final int CC_NONE = 0;
  
  public static final int CC_FOREGROUND = 1;
  
  public static final int CC_BACKGROUND = 2;
  
  public static final int CC_BOTH = 3;
  
  /**
   * MS_NONE, 0, means neither move nor size.
   */
  public static final int MS_NONE = 0;
  
  public static final int MS_MOVE = 1;
  
  public static final int MS_SIZE = 2;
  
  /**
   * EFT_DATE and EFT_AMOUNT are separate bits and EFT_DATEAMOUNT, 6, is their union; EFT_NORMAL,
   * 0, sets no bits.
   */
  public static final int EFT_NORMAL = 0;
  
  public static final int EFT_PASSWORD = 1;
  
  public static final int EFT_DATE = 2;
  
  public static final int EFT_AMOUNT = 4;
  
  public static final int EFT_DATEAMOUNT = EFT_DATE | EFT_AMOUNT;
  
  public static final int VSIGN_NONE = 0;
  
  public static final int VSIGN_MINUS = 1;
  
  public static final int VSIGN_PLUSMINUS = 2;
  
  /**
   * DATEF_SYSTEM is 0; 1 to 3 give the fixed orders the names spell out.
   */
  public static final int DATEF_SYSTEM = 0;
  
  public static final int DATEF_MDY = 1;
  
  public static final int DATEF_DMY = 2;
  
  public static final int DATEF_YMD = 3;
  
  /**
   * Year formats numbered 0 to 2.
   */
  public static final int YEARF_6DIG = 0;
  
  public static final int YEARF_8DIG = 1;
  
  public static final int YEARF_EXP8 = 2;
  
  /**
   * Selection modes and selection types both start at 0 with the normal or single case.
   */
  public static final int SELMODE_NORMAL = 0;
  
  public static final int SELMODE_NOTALLOWED = 1;
  
  public static final int SELMODE_REQUIRED = 2;
  
  public static final int SELTYPE_SINGLE = 0;
  
  public static final int SELTYPE_MULTIPLE = 1;
  
  /**
   * TS_ codes run 1 to 4, with no name for 0.
   */
  public static final int TS_OPEN = 1;
  
  public static final int TS_DATA = 2;
  
  public static final int TS_ERROR = 3;
  
  public static final int TS_CLOSE = 4;
}
