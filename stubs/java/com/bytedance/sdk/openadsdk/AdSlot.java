/* Stand-in for the Pangle SDK's ad request; see TTAdSdk. */
package com.bytedance.sdk.openadsdk;

public class AdSlot {
    String codeId;

    public static class Builder {
        private final AdSlot mSlot = new AdSlot();

        public Builder setCodeId(String codeId) {
            mSlot.codeId = codeId;
            return this;
        }

        public AdSlot build() {
            return mSlot;
        }
    }
}
