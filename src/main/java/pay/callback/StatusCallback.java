package pay.callback;

public interface StatusCallback {


    /**
     * Status callback
     *
     * @param stateCode state code
     * @param stateMsg state message
     */
    public void onStatus(boolean stateCode, String stateMsg);
}
