/*
 * Declares shared constants: one action string and four nested interfaces of integer codes,
 * grouped as error, result, status and state codes. Fields of an interface are implicitly public,
 * static and final, so callers read them as OpenSdkConstants.ErrorCodes.CODE_N12 and the like
 * without any instance.
 */
package optional.rn;

public interface OpenSdkConstants {
  String STAY_IN_DY_ACTION = "com.aweme.opensdk.action.stay.in.dy";

  interface ErrorCodes {
    int CODE_N12 = -12;
    int CODE_N13 = -13;
    int CODE_N14 = -14;
    int CODE_N15 = -15;
    int CODE_N16 = -16;
    int CODE_N21 = -21;
    int CODE_10001 = 10001;
    int CODE_10002 = 10002;
    int CODE_10003 = 10003;
    int CODE_10004 = 10004;
    int CODE_10005 = 10005;
    int CODE_10006 = 10006;
    int CODE_10007 = 10007;
    int CODE_10008 = 10008;
    int CODE_10009 = 10009;
    int CODE_10010 = 10010;
    int CODE_10011 = 10011;
  }

  interface ResultCodes {
    int CODE_N3 = -3;
    int CODE_N4 = -4;
    int CODE_N5 = -5;
    int CODE_20003 = 20003;
    int CODE_20004 = 20004;
    int CODE_20005 = 20005;
    int CODE_20006 = 20006;
    int CODE_20007 = 20007;
    int CODE_20008 = 20008;
    int CODE_20009 = 20009;
    int CODE_20010 = 20010;
    int CODE_20011 = 20011;
    int CODE_20012 = 20012;
    int CODE_20013 = 20013;
    int CODE_20014 = 20014;
    int CODE_20015 = 20015;
    int CODE_20016 = 20016;
    int CODE_22001 = 22001;
  }

  interface StatusCodes {
    int CODE_0 = 0;
    int CODE_N1 = -1;
    int CODE_N2 = -2;
  }

  /**
   * State values run from one to six in steps of one, unlike the other groups, which mix negative
   * and positive codes.
   */
  interface StateCodes {
    int STATE_ONE = 1;
    int STATE_TWO = 2;
    int STATE_THREE = 3;
    int STATE_FOUR = 4;
    int STATE_FIVE = 5;
    int STATE_SIX = 6;
  }

}
