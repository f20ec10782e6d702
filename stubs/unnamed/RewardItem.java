// Stand-in for com.google.android.gms.ads.rewarded.RewardItem: the reward's type and amount.
package unnamed;

public class RewardItem {

    private final String type;
    private final int amount;

    public RewardItem(String type, int amount) {
        this.type = type;
        this.amount = amount;
    }

    public String getType() {
        return type;
    }

    public int getAmount() {
        return amount;
    }
}
