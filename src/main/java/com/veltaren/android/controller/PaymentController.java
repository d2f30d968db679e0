/*
 * Singleton that consumes a purchase by SKU and token through BillingService, turning any result
 * other than RESULT_OK into an IllegalStateException that carries the SKU and the code.
 */
package com.veltaren.android.controller;

import javax.inject.Inject;
import javax.inject.Singleton;

import billing.BillingService;

/**
 * Consumes completed purchases through the store's billing service.
 */
@Singleton
public class PaymentController {

    @Inject
    public PaymentController() {
    }

    public void consume(String sku, String token) {
        int result = BillingService.consumePurchase(sku, token);
        if (result != BillingService.RESULT_OK) {
            throw new IllegalStateException("Consuming " + sku + " failed: " + result);
        }
    }
}
