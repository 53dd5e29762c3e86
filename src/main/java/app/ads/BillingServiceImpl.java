/*
 * Wraps a Play billing client to find out whether the in-app item "adfree" is owned and to start
 * its purchase. The constructor creates a purchases-updated callback and the client. refresh()
 * connects the client. When that succeeds, it queries the "adfree" details, and the query's
 * SkuDetailsListener stores them in skuDetails and then loads existing purchases to set purchased.
 * getSku() and launchPurchase() both search the stored skuDetails, so they find nothing until a
 * refresh has completed that chain. One listener, set by addListener, hears about connection
 * changes and about each "adfree" purchase reported by the callback.
 */
package app.ads;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.pm.ServiceInfo;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import com.android.billingclient.api.ProxyBillingActivity;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.SkuDetails;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.Callable;
import java.util.concurrent.CancellationException;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import l.a.a.a.p_2;
import l.a.a.a.r_2;
import l.a.a.a.s;
import l.a.a.a.t;
import l.a.a.a.u;
import l.a.a.a.x;
import l.a.a.a.y;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The state shared with the callbacks lives in plain public fields. The client callbacks and
 * SkuDetailsListener write skuDetails and purchased directly, and the public methods read them.
 */
public final class BillingServiceImpl implements BillingService {
    /**
     * The purchases-updated callback that the constructor hands to the client. It is final, so the
     * client keeps using this one instance.
     */
    public final l.a.a.a.f purchasesListener;
    /**
     * Declared as the base type l.a.a.a.a, but refresh, launchPurchase and SkuDetailsListener all
     * cast it to l.a.a.a.b. It must hold that subclass, or those casts throw ClassCastException.
     */
    public l.a.a.a.a billingClient;

    /**
     * Written by SkuDetailsListener after a details query that returns code 0. It stays null until
     * then, so getSku returns an empty string and launchPurchase does nothing.
     */
    public List<SkuDetails> skuDetails;
    /**
     * A single listener slot. Every callback checks it for null before use, so no listener simply
     * means no notifications.
     */
    public BillingListener listener;

    /**
     * Set to true by the purchases callback when an "adfree" purchase arrives. SkuDetailsListener
     * sets it to true or false from the purchase query.
     */
    public boolean purchased;

    /**
     * The callback is built first because the client's constructor takes it. Creating the client
     * does not connect it; refresh() does that.
     */
    public BillingServiceImpl(@NotNull Context context) {
        l.a.a.a.f purchasesListener = new l.a.a.a.f() {
            @Override
            public final void a(@NotNull l.a.a.a.e billingResult, @Nullable List<Purchase> purchases) {
                // Result and purchase list are only logged, as their string forms; the branch
                // below decides what changes.
                Log.d("BillingServiceImpl", String.valueOf(billingResult));
                Log.d("BillingServiceImpl", String.valueOf(purchases));
                // Only code 0 with a non-null list is processed. Any other code is logged and
                // leaves purchased and the listener untouched.
                if (billingResult.a == 0 && purchases != null) {
                    for (Purchase purchase : purchases) {
                        String sku = purchase.a();
                        // The loop has no break, so every "adfree" entry in the list sets the flag
                        // and calls onPurchased again. Purchases of other items are ignored.
                        if (Objects.equals(sku, "adfree")) {
                            BillingServiceImpl service = BillingServiceImpl.this;
                            service.purchased = true;
                            BillingListener listener = service.listener;
                            if (listener != null) {
                                String sku2 = purchase.a();
                                listener.onPurchased(sku2);
                            }
                        }
                    }
                }
            }
        };
        this.purchasesListener = purchasesListener;

        // The client gets a null first argument, the context and the callback. The callback is
        // what ties later purchase updates back to this service.
        l.a.a.a.a billingClient = new l.a.a.a.b(null, context, purchasesListener);
        this.billingClient = billingClient;
    }

    @Override
    public String getSku() {
        List<SkuDetails> detailsList = this.skuDetails;
        SkuDetails adFreeDetails;
        if (detailsList != null) {
            Iterator iterator = detailsList.iterator();

            // A linear search that leaves adFreeDetails on the first element whose a() equals
            // "adfree", or sets it to null once the iterator is exhausted. launchPurchase repeats
            // the same search.
            do {
                if (!iterator.hasNext()) {
                    adFreeDetails = null;
                    break;
                }

                Object element = iterator.next();
                if (Objects.equals((adFreeDetails = (SkuDetails) element).a(), "adfree")) {
                    break;
                }
            } while (true);
        } else {
            adFreeDetails = null;
        }

        if (adFreeDetails != null) {
            // optString returns an empty string, not null, when the key is absent, so a details
            // entry without a price also yields "".
            String price = adFreeDetails.b.optString("price");
            if (price != null) {
                return price;
            }
        }

        return "";
    }

    @Override
    public void refresh() {
        l.a.a.a.a billingClientRef = this.billingClient;
        // Connection callback. a(...) receives the setup result and b() receives the disconnect
        // notice. Both forward the state to the BillingListener if one is set.
        l.a.a.a.c listener = new l.a.a.a.c() {
            @Override
            public void a(@NotNull l.a.a.a.e billingResult) {
                // Code 0 is the only success. The details query is dispatched, or fails on the
                // spot, before the listener hears onConnectionChanged(true).
                if (billingResult.a == 0) {
                    Log.d("BillingServiceImpl", "Connected");

                    // Query the details of the ad-free SKU
                    BillingServiceImpl service = BillingServiceImpl.this;
                    // Only the single SKU "adfree" of type "inapp" is ever queried.
                    String[] skus = {"adfree"};
                    ArrayList<String> skuList = new ArrayList<>(Arrays.asList(skus));
                    // A copy of the one-element list. The loop below turns each SKU into an r_2
                    // and throws IllegalArgumentException if any SKU string is empty.
                    ArrayList<String> skusToQuery = new ArrayList<>(skuList);
                    SkuDetailsListener skuDetailsListener = new SkuDetailsListener(service);
                    l.a.a.a.b client = (l.a.a.a.b) service.billingClient;
                    l.a.a.a.e queryResult;
                    // If a() returns false, the query is not sent, and SkuDetailsListener is
                    // called at once with p_2.j and null details.
                    if (!client.a()) {
                        queryResult = p_2.j;
                        skuDetailsListener.a(queryResult, null);
                    } else if (TextUtils.isEmpty("inapp")) {
                        l.b.b.c.e.f.a.b("BillingClient", "Please fix the input params. SKU type can't be empty.");
                        queryResult = p_2.e;
                        skuDetailsListener.a(queryResult, null);
                    } else {
                        ArrayList<r_2> skuParams = new ArrayList<>();
                        for (String sku : skusToQuery) {
                            if (TextUtils.isEmpty(sku)) {
                                throw new IllegalArgumentException("SKU must be set.");
                            }
                            skuParams.add(new r_2(sku));
                        }
                        // Submits the query with a 30000 ms timeout and a u runnable that wraps
                        // the same listener. If b returns null, the listener is told p_2.j when
                        // a_4 is 0 or 3, and p_2.h for any other state.
                        if ((Future) client.b(new l.a.a.a.k_2(client, "inapp", skuParams, skuDetailsListener), 30000L,
                                new u(skuDetailsListener)) == null) {
                            int state = client.a_4;
                            queryResult = state != 0 && state != 3 ? p_2.h : p_2.j;
                            skuDetailsListener.a(queryResult, null);
                        }
                    }

                    // Runs whatever happened to the query, because the query's outcome goes only
                    // to SkuDetailsListener.
                    BillingListener billingListener = BillingServiceImpl.this.listener;
                    if (billingListener != null) {
                        billingListener.onConnectionChanged(true);
                    }
                } else {
                    // Any non-zero setup code is logged with its value and reported as
                    // disconnected. No retry is made; the caller must call refresh again.
                    Log.d("BillingServiceImpl", "Connection error: " + billingResult.a);
                    BillingListener billingListener = BillingServiceImpl.this.listener;
                    if (billingListener != null) {
                        billingListener.onConnectionChanged(false);
                    }
                }

            }

            @Override
            public void b() {
                Log.d("BillingServiceImpl", "Disconnected");
                BillingListener billingListener = BillingServiceImpl.this.listener;
                if (billingListener != null) {
                    billingListener.onConnectionChanged(false);
                }

            }
        };
        // The connection attempt itself. It reuses a valid connection, rejects the call, returns
        // early once a bind has started, or fails. Every path except the started bind ends at the
        // listener.a(result) call at the bottom, synchronously.
        l.a.a.a.b clientRef = (l.a.a.a.b)billingClientRef;
        l.a.a.a.e result;
        // When a() returns true, which the log describes as a valid connection, setup is skipped
        // and the callback gets p_2.i. It still runs the details query again, since a(...) only
        // looks at the code.
        if (clientRef.a()) {
            l.b.b.c.e.f.a.a("BillingClient", "Service connection is valid. No need to re-initialize.");
            result = p_2.i;
        } else {
            int i;
            s receiver;
            t broadcastManager;
            Context receiverContext;
            IntentFilter filter;
            // a_4 holds the connection state. Per the log messages, 1 means a connection is
            // already under way and 3 means the client was closed. Both reject the call without
            // changing the state.
            if (clientRef.a_4 == 1) {
                l.b.b.c.e.f.a.b("BillingClient", "Client is already in the process of connecting to billing service.");
                result = p_2.c;
            } else if (clientRef.a_4 == 3) {
                l.b.b.c.e.f.a.b("BillingClient", "Client was already closed and can't be reused. Please create another instance.");
                result = p_2.j;
            } else {
                // Bind to the Play Store billing service
                clientRef.a_4 = 1;
                // a_4 has just been set to 1 before any binding work, so a second refresh during
                // setup takes the "already connecting" branch. It goes back to 0 below if binding
                // fails.
                broadcastManager = clientRef.d;
                receiver = broadcastManager.b;
                receiverContext = broadcastManager.a;
                filter = new IntentFilter("com.android.vending.billing.PURCHASES_UPDATED");
                // receiver.b guards registration, so the receiver for PURCHASES_UPDATED broadcasts
                // is registered at most once, even across repeated attempts.
                if (!receiver.b) {
                    receiverContext.registerReceiver(receiver.c.b, filter);
                    receiver.b = true;
                }

                l.b.b.c.e.f.a.a("BillingClient", "Starting in-app billing setup.");
                // The o_2 object holding the connection callback is stored in g before binding,
                // because g is the connection object that bindService receives below.
                clientRef.g = new l.a.a.a.o_2(clientRef, listener);
                Intent bindIntent = new Intent("com.android.vending.billing.InAppBillingService.BIND");
                bindIntent.setPackage("com.android.vending");
                // Resolves services for the billing bind action inside com.android.vending. Only
                // the first match is used, and it must belong to that package and have a class
                // name.
                List resolveInfos = clientRef.e.getPackageManager().queryIntentServices(bindIntent, 0);
                String packageName;
                ComponentName componentName;
                if (resolveInfos != null && !resolveInfos.isEmpty()) {
                    ServiceInfo serviceInfo = ((ResolveInfo)resolveInfos.get(0)).serviceInfo;
                    if (serviceInfo != null) {
                        packageName = serviceInfo.packageName;
                        String className = serviceInfo.name;
                        if (!"com.android.vending".equals(packageName) || className == null) {
                            l.b.b.c.e.f.a.b("BillingClient", "The device doesn't have valid Play Store.");
                        } else {
                            componentName = new ComponentName(packageName, className);
                            Intent serviceIntent = new Intent(bindIntent);
                            serviceIntent.setComponent(componentName);
                            // Sends the client's b string to the service as the
                            // playBillingLibraryVersion extra.
                            serviceIntent.putExtra("playBillingLibraryVersion", clientRef.b);
                            Context appContext = clientRef.e;
                            // Flag 1 is Context.BIND_AUTO_CREATE. When bindService returns true,
                            // the method returns without invoking the connection callback on this
                            // path.
                            if (appContext.bindService(serviceIntent, clientRef.g, 1)) {
                                l.b.b.c.e.f.a.a("BillingClient", "Service was bonded successfully.");
                                return;
                            }

                            l.b.b.c.e.f.a.b("BillingClient", "Connection to Billing service is blocked.");
                        }
                    }
                }

                // Reached when nothing resolves, the match is not the Play Store package, or
                // bindService returns false. The state returns to 0 so a later refresh can try
                // again, and p_2.b is reported.
                i = 0;
                clientRef.a_4 = i;
                l.b.b.c.e.f.a.a("BillingClient", "Billing service unavailable on device.");
                result = p_2.b;
            }
        }

        listener.a(result);
    }

    @Override
    public void launchPurchase(@NotNull Activity activity) {
        ArrayList<SkuDetails> skuList = new ArrayList<>();

        List<SkuDetails> detailsList = this.skuDetails;
        SkuDetails adFreeDetails;
        if (detailsList != null) {
            Iterator iterator = detailsList.iterator();

            // The same first-match search for "adfree" as in getSku.
            do {
                if (!iterator.hasNext()) {
                    adFreeDetails = null;
                    break;
                }

                Object element = iterator.next();
                if (Objects.equals((adFreeDetails = (SkuDetails) element).a(), "adfree")) {
                    break;
                }
            } while (true);
        } else {
            adFreeDetails = null;
        }

        // With no "adfree" details, nothing below runs, not even the report at the end of this
        // block.
        if (adFreeDetails != null) {
            skuList.add(adFreeDetails);
            if (skuList.isEmpty()) {
                throw new IllegalArgumentException("SkuDetails must be provided.");
            }

            int index = 0;

            for(int size = skuList.size(); index < size; ++index) {
                if ((SkuDetails)skuList.get(index) == null) {
                    throw new IllegalArgumentException("SKU cannot be null.");
                }
            }

            // These cross-item checks apply only with more than one item, and exactly one entry
            // was added above. Items of type play_pass_subs are exempt from both the type check
            // and the package check.
            if (skuList.size() > 1) {
                SkuDetails firstDetails = (SkuDetails)skuList.get(0);
                String firstType = firstDetails.b();
                index = 0;

                for(int size = skuList.size(); index < size; ++index) {
                    SkuDetails details = (SkuDetails)skuList.get(index);
                    if (!firstType.equals("play_pass_subs") && !details.b().equals("play_pass_subs")) {
                        if (!firstType.equals(details.b())) {
                            throw new IllegalArgumentException("SKUs should have the same type.");
                        }
                    }
                }

                String packageName = firstDetails.c();
                index = 0;

                for(int size = skuList.size(); index < size; ++index) {
                    SkuDetails details = (SkuDetails)skuList.get(index);
                    if (!firstType.equals("play_pass_subs") && !details.b().equals("play_pass_subs")) {
                        if (!packageName.equals(details.c())) {
                            throw new IllegalArgumentException("All SKUs must have the same package name.");
                        }
                    }
                }
            }

            // Every flow option is unset except the item list and a. a is true when the first
            // item's c() is non-empty, and a alone is enough to count as extra params below.
            l.a.a.a.d_2 flowParams = new l.a.a.a.d_2();
            flowParams.a = !skuList.get(0).c().isEmpty();
            flowParams.b = null;
            flowParams.e = null;
            flowParams.c = null;
            flowParams.d = null;
            flowParams.f = 0;
            flowParams.g = skuList;
            flowParams.h = false;

            l.a.a.a.b client = (l.a.a.a.b)this.billingClient;
            l.a.a.a.e result;
            // Without a() the flow stops with p_2.j, reported by the call at the end of the block.
            if (!client.a()) {
                result = p_2.j;
            } else {
                ArrayList purchaseSkus = new ArrayList();
                purchaseSkus.addAll(flowParams.g);
                SkuDetails firstSkuDetails = (SkuDetails)purchaseSkus.get(0);
                String itemType = firstSkuDetails.b();

                int hasExtraParams;
                // Items of type "subs" need client.h, and a SKU to replace needs client.i.
                // flowParams.c was set to null above, so the second check never rejects here.
                if (itemType.equals("subs") && !client.h) {
                    l.b.b.c.e.f.a.b("BillingClient", "Current client doesn't support subscriptions.");
                    result = p_2.l;
                } else {
                    String skuToReplace = flowParams.c;
                    if (skuToReplace != null && !client.i) {
                        l.b.b.c.e.f.a.b("BillingClient", "Current client doesn't support subscriptions update.");
                        result = p_2.m;
                    } else {
                        // Any option set means the buy intent needs an extras bundle, which
                        // requires client.k. Example: a true with everything else at its default
                        // gives hasExtraParams 1, so a client with k false is rejected with p_2.f.
                        if (flowParams.h || flowParams.b != null || flowParams.e != null || flowParams.f != 0 || flowParams.a) {
                            hasExtraParams = 1;
                        } else {
                            hasExtraParams = 0;
                        }

                        if (hasExtraParams != 0 && !client.k) {
                            l.b.b.c.e.f.a.b("BillingClient", "Current client doesn't support extra params for buy intent.");
                            result = p_2.f;
                        } else if (purchaseSkus.size() > 1 && !client.p) {
                            l.b.b.c.e.f.a.b("BillingClient", "Current client doesn't support multi-item purchases.");
                            result = p_2.n;
                        } else {
                            String skusDescription = "";

                            // Joins the items' string forms with ", " for logging; items A and B
                            // give "A, B". The StringBuilder sizes are only capacity hints.
                            for(int i = 0; i < purchaseSkus.size(); ++i) {
                                String previous = String.valueOf(skusDescription);
                                String current = String.valueOf(purchaseSkus.get(i));
                                StringBuilder builder = new StringBuilder(previous.length() + current.length());
                                builder.append(previous).append(current);
                                skusDescription = builder.toString();
                                if (i < purchaseSkus.size() - 1) {
                                    skusDescription = String.valueOf(skusDescription).concat(", ");
                                }
                            }

                            int descriptionLength = String.valueOf(skusDescription).length();
                            int typeLength = itemType.length();
                            // 41 is the length of the two literal pieces (28 + 13), used only as
                            // the initial capacity.
                            StringBuilder message = new StringBuilder(descriptionLength + 41 + typeLength);
                            message.append("Constructing buy intent for ").append(skusDescription).append(", item type: ").append(itemType);
                            l.b.b.c.e.f.a.a("BillingClient", message.toString());
                            Callable purchaseCallable;
                            // The buy-intent task is built in one of three ways. With k, x
                            // receives the API level, first item, type, options and extras bundle.
                            // Without k, y is used when a SKU is being replaced; otherwise h_2 is
                            // used.
                            if (client.k) {
                                boolean apiNineSupported = client.l_3;
                                boolean pendingPurchasesEnabled = client.q;
                                String libraryVersion = client.b;
                                Bundle extraParams = new Bundle();
                                // Every extras bundle carries the library version string. The
                                // optional keys below are added only when their value is
                                // non-empty, non-zero or true.
                                extraParams.putString("playBillingLibraryVersion", libraryVersion);
                                int prorationMode = flowParams.f;
                                if (prorationMode != 0) {
                                    extraParams.putInt("prorationMode", prorationMode);
                                }

                                if (!TextUtils.isEmpty(flowParams.b)) {
                                    extraParams.putString("accountId", flowParams.b);
                                }

                                if (!TextUtils.isEmpty(flowParams.e)) {
                                    extraParams.putString("obfuscatedProfileId", flowParams.e);
                                }

                                if (flowParams.h) {
                                    extraParams.putBoolean("vr", true);
                                }

                                if (!TextUtils.isEmpty(flowParams.c)) {
                                    String replacedSku = flowParams.c;
                                    extraParams.putStringArrayList("skusToReplace", new ArrayList<>(Arrays.asList(replacedSku)));
                                }

                                if (!TextUtils.isEmpty(flowParams.d)) {
                                    extraParams.putString("oldSkuPurchaseToken", flowParams.d);
                                }

                                if (!TextUtils.isEmpty((CharSequence)null)) {
                                    extraParams.putString("oldSkuPurchaseId", (String)null);
                                }

                                if (!TextUtils.isEmpty((CharSequence)null)) {
                                    extraParams.putString("paymentsPurchaseParams", (String)null);
                                }

                                // Pending purchases are flagged only when both client.l_3 and
                                // client.q are true.
                                if (apiNineSupported && pendingPurchasesEnabled) {
                                    extraParams.putBoolean("enablePendingPurchases", true);
                                }

                                boolean hasOfferIdToken = false;
                                boolean hasOfferId = false;
                                boolean hasOfferType = false;
                                ArrayList<String> skuTokenList = new ArrayList<>();
                                ArrayList<String> offerIdTokenList = new ArrayList<>();
                                ArrayList<String> offerIdList = new ArrayList<>();
                                ArrayList<Integer> offerTypeList = new ArrayList<>();

                                // Collects tokens and offer data for each item. Each of the three
                                // offer lists gets one entry per item, even an empty one, so
                                // positions line up with the items. A list goes into the bundle
                                // only if at least one entry is set.
                                for(int i = 0, count = purchaseSkus.size(); i < count; ++i) {
                                    SkuDetails skuDetails = (SkuDetails)purchaseSkus.get(i);
                                    if (!skuDetails.b.optString("skuDetailsToken").isEmpty()) {
                                        skuTokenList.add(skuDetails.b.optString("skuDetailsToken"));
                                    }

                                    String offerIdToken = "";
                                    String originalJson = skuDetails.a;

                                    try {
                                        // offer_id_token is read by parsing the raw JSON string a
                                        // again. A parse failure leaves the token empty instead of
                                        // aborting the purchase.
                                        offerIdToken = (new JSONObject(originalJson)).optString("offer_id_token");
                                    } catch (JSONException e) {
                                    }

                                    String offerId = skuDetails.b.optString("offer_id");
                                    int offerType = skuDetails.b.optInt("offer_type");
                                    offerIdTokenList.add(offerIdToken);
                                    if (!TextUtils.isEmpty(offerIdToken)) {
                                        hasOfferIdToken = true;
                                    }

                                    offerIdList.add(offerId);
                                    if (!TextUtils.isEmpty(offerId)) {
                                        hasOfferId = true;
                                    }

                                    offerTypeList.add(offerType);
                                    if (offerType != 0) {
                                        hasOfferType = true;
                                    }
                                }

                                if (!skuTokenList.isEmpty()) {
                                    extraParams.putStringArrayList("skuDetailsTokens", skuTokenList);
                                }

                                // An offer id token needs client.n. Without it the flow ends at
                                // once with p_2.g, before any intent is requested.
                                if (hasOfferIdToken) {
                                    if (!client.n) {
                                        result = p_2.g;
                                        client.d.b.a_4.a(result, null);
                                        return;
                                    }

                                    extraParams.putStringArrayList("SKU_OFFER_ID_TOKEN_LIST", offerIdTokenList);
                                }

                                if (hasOfferId) {
                                    extraParams.putStringArrayList("SKU_OFFER_ID_LIST", offerIdList);
                                }

                                if (hasOfferType) {
                                    extraParams.putIntegerArrayList("SKU_OFFER_TYPE_LIST", offerTypeList);
                                }

                                boolean hasPackageName = false;
                                // Whether a package name was added decides between API level 15
                                // and the lower levels chosen below.
                                if (!TextUtils.isEmpty(firstSkuDetails.c())) {
                                    extraParams.putString("skuPackageName", firstSkuDetails.c());
                                    hasPackageName = true;
                                }

                                if (!TextUtils.isEmpty((CharSequence)null)) {
                                    extraParams.putString("accountName", (String)null);
                                }

                                // The first item goes to the callable as the main SKU. Only the
                                // items after it are listed, by SKU and type, as additional items.
                                if (purchaseSkus.size() > 1) {
                                    ArrayList<String> skusToPurchaseList = new ArrayList<>(purchaseSkus.size() - 1);
                                    ArrayList<String> skuTypesList = new ArrayList<>(purchaseSkus.size() - 1);
                                    for (int i = 1; i < purchaseSkus.size(); i++) {
                                        skusToPurchaseList.add(((SkuDetails)purchaseSkus.get(i)).a());
                                        skuTypesList.add(((SkuDetails)purchaseSkus.get(i)).b());
                                    }

                                    extraParams.putStringArrayList("additionalSkus", skusToPurchaseList);
                                    extraParams.putStringArrayList("additionalSkuTypes", skuTypesList);
                                }

                                // A PROXY_PACKAGE extra on the activity's launching intent is
                                // forwarded along with that package's versionName. If the package
                                // manager can't find the package, the text "package not found" is
                                // sent instead.
                                if (!TextUtils.isEmpty(activity.getIntent().getStringExtra("PROXY_PACKAGE"))) {
                                    String proxyPackage = activity.getIntent().getStringExtra("PROXY_PACKAGE");
                                    extraParams.putString("proxyPackage", proxyPackage);

                                    try {
                                        PackageInfo packageInfo = client.e.getPackageManager().getPackageInfo(proxyPackage, 0);
                                        extraParams.putString("proxyPackageVersion", packageInfo.versionName);
                                    } catch (PackageManager.NameNotFoundException e) {
                                        extraParams.putString("proxyPackageVersion", "package not found");
                                    }
                                }

                                int apiVersion;
                                // The API level is chosen highest first: 15 if client.o is set and
                                // a package name was added, 9 if l_3 is set, 7 if flowParams.h,
                                // otherwise 6. For example, o false with l_3 true gives 9.
                                if (client.o && hasPackageName) {
                                    apiVersion = 15;
                                } else if (client.l_3) {
                                    apiVersion = 9;
                                } else if (flowParams.h) {
                                    apiVersion = 7;
                                } else {
                                    apiVersion = 6;
                                }

                                purchaseCallable = new x(client, apiVersion, firstSkuDetails, itemType, flowParams, extraParams);
                            } else if (skuToReplace != null) {
                                purchaseCallable = new y(client, flowParams, firstSkuDetails);
                            } else {
                                purchaseCallable = new l.a.a.a.h_2(client, firstSkuDetails, itemType);
                            }

                            // The task runs with a 5000 ms timeout, and the caller then blocks up
                            // to 5000 ms for the bundle. A null future throws inside the try and
                            // lands in the generic handler, which reports p_2.j.
                            Future purchaseFuture = client.b(purchaseCallable, 5000L, (Runnable)null);

                            try {
                                Bundle buyIntentBundle = (Bundle)purchaseFuture.get(5000L, TimeUnit.MILLISECONDS);
                                int responseCode = l.b.b.c.e.f.a.d(buyIntentBundle, "BillingClient");
                                l.b.b.c.e.f.a.e(buyIntentBundle, "BillingClient");
                                // A non-zero response code read from the bundle is wrapped in a
                                // new result and reported, and no activity is started.
                                if (responseCode != 0) {
                                    StringBuilder errorMessage = new StringBuilder(52);
                                    errorMessage.append("Unable to buy item, Error response code: ").append(responseCode);
                                    l.b.b.c.e.f.a.b("BillingClient", errorMessage.toString());
                                    result = new l.a.a.a.e();
                                    result.a = responseCode;
                                    client.d.b.a_4.a(result, null);
                                    return;
                                }

                                // The BUY_INTENT PendingIntent from the bundle is put in an intent
                                // for ProxyBillingActivity and started from the caller's activity.
                                Intent proxyIntent = new Intent(activity, ProxyBillingActivity.class);
                                proxyIntent.putExtra("BUY_INTENT", (PendingIntent)buyIntentBundle.getParcelable("BUY_INTENT"));
                                activity.startActivity(proxyIntent);
                            } catch (TimeoutException | CancellationException e) {
                                String prefix = "Time out while launching billing flow: ; for sku: ";
                                String suffix = "; try to reconnect";
                                String description = String.valueOf(skusDescription);
                                StringBuilder errorMessage = new StringBuilder(description.length() + 68);
                                l.b.b.c.e.f.a.b("BillingClient", errorMessage.append(prefix).append(description).append(suffix).toString());
                                result = p_2.k;
                                client.d.b.a_4.a(result, null);
                                return;
                            } catch (Exception e) {
                                String prefix = "Exception while launching billing flow: ; for sku: ";
                                String suffix = "; try to reconnect";
                                String description = String.valueOf(skusDescription);
                                StringBuilder errorMessage = new StringBuilder(description.length() + 69);
                                l.b.b.c.e.f.a.b("BillingClient", errorMessage.append(prefix).append(description).append(suffix).toString());
                                result = p_2.j;
                                client.d.b.a_4.a(result, null);
                                return;
                            }

                            // Success returns without a report. The call below is reached only by
                            // the rejections that set result and fall through.
                            result = p_2.i;
                            return;
                        }
                    }
                }
            }

            client.d.b.a_4.a(result, null);
        }
    }

    @Override
    public boolean isPurchased() {
        return this.purchased;
    }

    @Override
    public void addListener(BillingListener listener) {
        this.listener = listener;
    }
}
