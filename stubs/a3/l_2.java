// Stands in for Play Billing ProductDetailsResponseListener.
package a3;

import com.android.billingclient.api.BillingResult;

import java.util.ArrayList;

public interface l_2 {
    void a(BillingResult billingResult, ArrayList productDetailsList);
}
