/*
 * Maps the integer codes in the billing service's answers to enums by position. An out-of-range
 * number falls back to a fixed constant rather than throwing, so the order of the constants is
 * part of the protocol.
 */
package dk.jaltator.sealteam1;

/** The values the Market's billing service answers with, each read from the int it sends. */
public class Consts
{
    public enum ResponseCode
    {
        RESULT_OK,
        RESULT_USER_CANCELED,
        RESULT_SERVICE_UNAVAILABLE,
        RESULT_BILLING_UNAVAILABLE,
        RESULT_ITEM_UNAVAILABLE,
        RESULT_DEVELOPER_ERROR,
        RESULT_ERROR;

        /**
         * Looks the code up by ordinal: 0 gives RESULT_OK and 5 gives RESULT_DEVELOPER_ERROR; 7 or
         * -1 gives RESULT_ERROR.
         */
        public static ResponseCode valueOf(int index)
        {
            ResponseCode[] values = values();
            if (index < 0 || index >= values.length)
            {
                return RESULT_ERROR;
            }
            return values[index];
        }
    }

    public enum PurchaseState
    {
        PURCHASED,
        CANCELED,
        REFUNDED;

        /**
         * Same lookup by ordinal: 2 gives REFUNDED, while 3 or -1 gives CANCELED.
         */
        public static PurchaseState valueOf(int index)
        {
            PurchaseState[] values = values();
            if (index < 0 || index >= values.length)
            {
                return CANCELED;
            }
            return values[index];
        }
    }
}
