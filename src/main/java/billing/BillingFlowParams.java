/*
 * Holds the settings for starting a billing flow: product entries, optional subscription
 * replacement details, account and profile identifiers and personalization flags. Product entries
 * are made through ProductDetailsParams.Builder, which checks its required fields only at build
 * time. The outer class and SubscriptionUpdateParams are plain public fields with no checks.
 */
package billing;

import androidx.annotation.NonNull;

import billingutil.ImmutableList;
import billingutil.Preconditions;

import java.util.ArrayList;
import java.util.Objects;

public final class BillingFlowParams {
    public ArrayList productDetailsParamsList;
    public ImmutableList productDetailsParams;
    public SubscriptionUpdateParams subscriptionUpdateParams;
    public String obfuscatedProfileId;
    public String obfuscatedAccountId;
    public boolean personalized;
    public boolean offerPersonalized;

    public static final class ProductDetailsParams {
        public final ProductDetails productDetails;
        public final String offerToken;

        public static final class Builder {
            public ProductDetails productDetails;
            public String offerToken;

            /**
             * Product details are always required, but an offer token is required only when the
             * product has subscription offer details, so a product without them builds with a null
             * token.
             */
            @NonNull
            public final ProductDetailsParams build() {
                Preconditions.checkNotNull(this.productDetails, "ProductDetails is required for constructing ProductDetailsParams.");
                if (this.productDetails.subscriptionOfferDetails != null) {
                    Preconditions.checkNotNull(this.offerToken, "offerToken is required for constructing ProductDetailsParams for subscriptions.");
                }
                return new ProductDetailsParams(this);
            }

            /**
             * Copies the token from the product's offer details when one exists, and a null token
             * leaves any earlier value. So an offerToken set before this call is replaced when the
             * product supplies a token, while one set afterwards is kept.
             */
            @NonNull
            public final Builder setProductDetails(@NonNull ProductDetails productDetails) {
                this.productDetails = productDetails;
                if (productDetails.getOfferDetails() != null) {
                    Objects.requireNonNull(productDetails.getOfferDetails());
                    String str = productDetails.getOfferDetails().offerToken;
                    if (str != null) {
                        this.offerToken = str;
                    }
                }
                return this;
            }
        }

        public ProductDetailsParams(Builder builder) {
            this.productDetails = builder.productDetails;
            this.offerToken = builder.offerToken;
        }
    }

    public static final class SubscriptionUpdateParams {
        public String oldPurchaseToken;
        public String originalJson;

        public int prorationMode = 0;

        public int replacementMode = 0;
    }
}
