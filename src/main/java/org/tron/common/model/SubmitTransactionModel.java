package org.tron.common.model;

/**
 * The body that HyperLedgerApi.submitTransaction posts. No screen of the app submits one, so it
 * carries no fields yet.
 */
public class SubmitTransactionModel {
}
