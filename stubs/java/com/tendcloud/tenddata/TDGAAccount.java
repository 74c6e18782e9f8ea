/* Stand-in for TalkingData's game account; see TalkingDataGA. */
package com.tendcloud.tenddata;

public class TDGAAccount {
    public enum AccountType { ANONYMOUS }

    private final String mAccountId;

    private TDGAAccount(String accountId) {
        mAccountId = accountId;
    }

    public static TDGAAccount setAccount(String accountId) {
        TalkingDataGA.record("setAccount " + accountId);
        return new TDGAAccount(accountId);
    }

    public void setAccountType(AccountType type) {
        TalkingDataGA.record("setAccountType " + mAccountId + " " + type);
    }

    public void setGameServer(String gameServer) {
        TalkingDataGA.record("setGameServer " + mAccountId + " " + gameServer);
    }
}
