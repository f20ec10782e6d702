// Stand-in for com.android.billingclient.api.Purchase: no purchase is ever made.
package com.android.billingclient.api;

public class Purchase {
}
