/*
 * Stand-in for the in-app billing service, which can't be had here. Every purchase is answered
 * unpaid; the answer is a Store, so only code among the tests may put another one in its place.
 */
package standin;

import android.util.Log;

public class Billing {
    public interface Store {
        boolean buy(String sku);
    }

    public static Store store = new Store() {
        public boolean buy(String sku) {
            return false;
        }
    };

    /** Asks the store for the item and returns true only when it was paid for. */
    public static boolean purchase(String sku) {
        boolean paid = store.buy(sku);
        Log.i("Billing", sku + (paid ? " paid" : " not paid"));
        return paid;
    }
}
