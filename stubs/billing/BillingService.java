/*
 * Keeps purchases in one static map from token to sku; a consume removes only a token whose sku
 * matches.
 */
package billing;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the store's billing service. It holds no purchase, so everything is unpaid, until a
 * test's own call adds one; consuming takes a held purchase away.
 */
public class BillingService {
    public static final int RESULT_OK = 0;
    public static final int RESULT_ITEM_NOT_OWNED = 8;

    private static final Map<String, String> skuByToken = new HashMap<String, String>();

    public static synchronized void addPurchase(String sku, String token) {
        skuByToken.put(token, sku);
    }

    public static synchronized int consumePurchase(String sku, String token) {
        return sku.equals(skuByToken.get(token)) && skuByToken.remove(token) != null ? RESULT_OK : RESULT_ITEM_NOT_OWNED;
    }
}
