// Stands in for Google Play's BillingClient and store: lists the products with prices (as the real ProductDetails, made from the JSON the store sends); nothing is bought until a test calls completePurchase.
package billing.store;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;

import com.android.billingclient.api.BillingClient.BillingResponseCode;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.ProductDetailsResponseListener;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesResponseListener;
import com.android.billingclient.api.PurchasesUpdatedListener;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.lang.reflect.Constructor;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public final class PlayStore {
    /** id, type, title, name, price in micros, currency, billing period (subscriptions). */
    private static final String[][] PRODUCTS = {
            {"full_edition", "inapp", "Full Edition", "Full Edition", "4990000", "USD", ""},
            {"ads_blocked", "inapp", "Ads Blocked", "Ads Blocked", "1990000", "USD", ""},
            {"monthly", "subs", "Monthly Plan", "Monthly Plan", "990000", "USD", "P1M"}};
    /** What the account owns, by product id: nothing until a test completes a purchase. */
    private static final Map<String, Purchase> owned = new LinkedHashMap<>();
    private static final List<PlayStore> clients = new ArrayList<>();

    private final Handler handler;
    private final PurchasesUpdatedListener listener;
    /** Product of the purchase flow waiting for the user to pay. */
    private String pending;

    public PlayStore(Context context, PurchasesUpdatedListener listener) {
        handler = new Handler(context.getMainLooper());
        this.listener = listener;
    }

    private static BillingResult result(int code) {
        return BillingResult.newBuilder().setResponseCode(code).build();
    }

    private static String[] product(String id) {
        for (String[] p : PRODUCTS) {
            if (p[0].equals(id)) {
                return p;
            }
        }
        return null;
    }

    /**
     * Setup always reports OK in this stub, where the real BillingClient can also report errors
     * such as BILLING_UNAVAILABLE or SERVICE_UNAVAILABLE.
     */
    public void startConnection(BillingClientStateListener l) {
        clients.add(this);
        handler.post(() -> l.onBillingSetupFinished(result(BillingResponseCode.OK)));
    }

    public void endConnection() {
        clients.remove(this);
    }

    /**
     * This takes bare product ids where the real BillingClient takes QueryProductDetailsParams.
     * Each id's requested product type is never checked, and each id is answered with the type
     * listed in PRODUCTS.
     */
    public void queryProductDetailsAsync(List<String> ids, ProductDetailsResponseListener l) throws JSONException {
        ArrayList<ProductDetails> list = new ArrayList<>();
        for (String id : ids) {
            String[] p = product(id);
            if (p == null) {
                continue;
            }
            long micros = Long.parseLong(p[4]);
            String formatted = String.format(Locale.US, "%s %.2f", p[5], micros / 1e6);
            if (p[1].equals("subs")) {
                list.add(productDetails(p[0], p[1], p[2], p[3], null,
                        Collections.singletonList(pricingPhase(formatted, micros, p[5], p[6], 0, 1))));
            } else {
                list.add(productDetails(p[0], p[1], p[2], p[3], oneTimeOffer(formatted, micros, p[5]), null));
            }
        }
        handler.post(() -> l.onProductDetailsResponse(result(BillingResponseCode.OK), list));
    }

    /** An in-app product's price, as the store's JSON gives it (for productDetails). */
    public static JSONObject oneTimeOffer(String formattedPrice, long priceMicros, String currency) throws JSONException {
        return new JSONObject().put("formattedPrice", formattedPrice).put("priceAmountMicros", priceMicros)
                .put("priceCurrencyCode", currency);
    }

    /** One pricing phase of a subscription offer, as the store's JSON gives it (for productDetails). */
    public static JSONObject pricingPhase(String formattedPrice, long priceMicros, String currency, String billingPeriod,
            int billingCycleCount, int recurrenceMode) throws JSONException {
        return oneTimeOffer(formattedPrice, priceMicros, currency).put("billingPeriod", billingPeriod)
                .put("billingCycleCount", billingCycleCount).put("recurrenceMode", recurrenceMode);
    }

    /**
     * The real ProductDetails of a product, made as the billing library makes it: from the store's JSON, through its
     * package-private ProductDetails(String) constructor. oneTimeOffer is the in-app price (null for none); phases,
     * unless null, are the pricing phases of the product's one subscription offer.
     */
    public static ProductDetails productDetails(String id, String type, String title, String name, JSONObject oneTimeOffer,
            List<JSONObject> phases) throws JSONException {
        JSONObject json = new JSONObject().put("productId", id).put("type", type).put("title", title).put("name", name);
        if (oneTimeOffer != null) {
            json.put("oneTimePurchaseOfferDetails", oneTimeOffer);
        }
        if (phases != null) {
            json.put("subscriptionOfferDetails", new JSONArray().put(new JSONObject().put("offerIdToken", "offer-" + id)
                    .put("pricingPhases", new JSONArray(phases))));
        }
        try {
            Constructor<ProductDetails> constructor = ProductDetails.class.getDeclaredConstructor(String.class);
            constructor.setAccessible(true);
            return constructor.newInstance(json.toString());
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("no ProductDetails for " + id, e);
        }
    }

    /** Opens the purchase flow; the user does not pay, so nothing comes back unless a test completes it. */
    public BillingResult launchBillingFlow(Activity activity, ProductDetails details) {
        if (owned.containsKey(details.getProductId())) {
            return result(BillingResponseCode.ITEM_ALREADY_OWNED);
        }
        pending = details.getProductId();
        return result(BillingResponseCode.OK);
    }

    public void queryPurchasesAsync(String type, PurchasesResponseListener l) {
        List<Purchase> list = new ArrayList<>();
        for (Purchase purchase : owned.values()) {
            if (product(purchase.getProducts().get(0))[1].equals(type)) {
                list.add(purchase);
            }
        }
        handler.post(() -> l.onQueryPurchasesResponse(result(BillingResponseCode.OK), list));
    }

    /** Test hook: the user pays for productId. The account owns it, and a client whose flow waits for it is told. */
    public static void completePurchase(String productId) throws JSONException {
        if (product(productId) == null) {
            throw new IllegalArgumentException("no product " + productId);
        }
        Purchase purchase = new Purchase(new JSONObject().put("orderId", "GPA.0000-" + (owned.size() + 1))
                .put("productId", productId).put("purchaseTime", System.currentTimeMillis())
                .put("purchaseState", 0).put("purchaseToken", "token-" + productId).toString(), "");
        owned.put(productId, purchase);
        for (PlayStore client : new ArrayList<>(clients)) {
            if (productId.equals(client.pending)) {
                client.pending = null;
                client.listener.onPurchasesUpdated(result(BillingResponseCode.OK), Collections.singletonList(purchase));
            }
        }
    }

    /** Test hook: a fresh account that owns nothing. */
    public static void reset() {
        owned.clear();
        clients.clear();
    }
}
