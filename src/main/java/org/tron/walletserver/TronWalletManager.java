package org.tron.walletserver;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.Arrays;
import java.util.concurrent.Callable;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.bitcoinj.core.AddressFormatException;
import org.bitcoinj.core.Base58;
import org.tron.common.base.BaseDataCallBack;
import org.tron.common.crypto.ECKey;
import org.tron.common.crypto.Hash;
import org.tron.common.entity.AccountEntity;
import org.tron.common.entity.AccountResource;
import org.tron.common.utils.ByteArray;
import org.web3j.abi.FunctionEncoder;
import org.web3j.abi.datatypes.Address;
import org.web3j.abi.datatypes.generated.Uint256;
import org.web3j.utils.Numeric;

/**
 * Talks to a Tron full node over its HTTP API (/wallet/...). Transactions are built by the node,
 * signed here with the account's key and broadcast. Addresses go to the node as hex (41...).
 * Every answer reaches its callback on the main thread; a failure gives null.
 */
public class TronWalletManager {

  /**
   * Base URL of the full node. A test points it at a local stand-in.
   */
  public static String NODE_URL = "https://api.trongrid.io";

  private static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");
  private static final Gson gson = new Gson();
  /**
   * Most sun a TRC20 transfer may burn for energy (100 TRX).
   */
  private static final long FEE_LIMIT = 100000000L;
  /**
   * Days a freeze lasts before it can be undone.
   */
  private static final int FREEZE_DURATION = 3;
  private static final int TRX_DECIMALS = 6;

  private static OkHttpClient client;
  private static CompositeDisposable disposables = new CompositeDisposable();

  /**
   * Sets up the connection to the node; called before any request.
   */
  public static void initGRPC(Context context) {
    if (client == null) {
      client = new OkHttpClient();
    }
  }

  /**
   * Base58Check: the bytes (0x41 first), then the first 4 bytes of their double SHA-256.
   */
  public static String encode58Check(byte[] input) {
    return Base58.encodeChecked(input[0] & 0xff, Arrays.copyOfRange(input, 1, input.length));
  }

  /**
   * The 21 address bytes (0x41 first) of a T... address, or null when the checksum is wrong.
   */
  public static byte[] decodeFromBase58Check(String addressBase58) {
    try {
      byte[] decodeData = Base58.decodeChecked(addressBase58);
      return decodeData.length == 0 ? null : decodeData;
    } catch (AddressFormatException.InvalidChecksum | AddressFormatException.InvalidDataLength e) {
      return null;
    }
  }

  public static void getaccount(String hexAddress, BaseDataCallBack<AccountEntity> callBack) {
    JsonObject body = new JsonObject();
    body.addProperty("address", hexAddress);
    run(() -> gson.fromJson(post("/wallet/getaccount", body), AccountEntity.class), callBack);
  }

  public static void getaccountresource(String hexAddress, BaseDataCallBack<AccountResource> callBack) {
    JsonObject body = new JsonObject();
    body.addProperty("address", hexAddress);
    run(() -> gson.fromJson(post("/wallet/getaccountresource", body), AccountResource.class), callBack);
  }

  /**
   * Freezes amount TRX for bandwidth or energy. The callback gets "true" once the node accepted
   * the signed transaction, "false" otherwise.
   */
  public static void freeze(String address, String amount, boolean bandwidth, String privateKey, BaseDataCallBack<String> callBack) {
    run(() -> {
      JsonObject body = new JsonObject();
      body.addProperty("owner_address", toHex(address));
      body.addProperty("frozen_balance", toSubunit(new BigDecimal(amount), TRX_DECIMALS).longValue());
      body.addProperty("frozen_duration", FREEZE_DURATION);
      body.addProperty("resource", bandwidth ? "BANDWIDTH" : "ENERGY");
      return String.valueOf(broadcast(post("/wallet/freezebalance", body), privateKey) != null);
    }, callBack);
  }

  /**
   * Unfreezes what is frozen for bandwidth or energy; the callback as for freeze.
   */
  public static void unfreeze(String address, boolean bandwidth, String privateKey, BaseDataCallBack<String> callBack) {
    run(() -> {
      JsonObject body = new JsonObject();
      body.addProperty("owner_address", toHex(address));
      body.addProperty("resource", bandwidth ? "BANDWIDTH" : "ENERGY");
      return String.valueOf(broadcast(post("/wallet/unfreezebalance", body), privateKey) != null);
    }, callBack);
  }

  /**
   * Sends amount TRX; the callback gets the transaction id, or null.
   */
  public static void sendTRX(Context context, String from, String privateKey, String to, BigDecimal amount, BaseDataCallBack<String> callBack) {
    run(() -> {
      JsonObject body = new JsonObject();
      body.addProperty("owner_address", toHex(from));
      body.addProperty("to_address", toHex(to));
      body.addProperty("amount", toSubunit(amount, TRX_DECIMALS).longValue());
      return broadcast(post("/wallet/createtransaction", body), privateKey);
    }, callBack);
  }

  /**
   * Sends amount tokens of a TRC20 contract by calling its transfer(address,uint256); the amount
   * is scaled by the decimals the contract reports. The callback gets the transaction id, or null.
   */
  public static void sendTRX20(Context context, String from, String privateKey, String to, String contractAddress, BigDecimal amount, BaseDataCallBack<String> callBack) {
    run(() -> {
      JsonObject query = new JsonObject();
      query.addProperty("owner_address", toHex(from));
      query.addProperty("contract_address", toHex(contractAddress));
      query.addProperty("function_selector", "decimals()");
      query.addProperty("parameter", "");
      JsonObject constant = post("/wallet/triggerconstantcontract", query);
      int decimals = Numeric.toBigInt(constant.getAsJsonArray("constant_result").get(0).getAsString()).intValue();

      byte[] toBytes = decodeFromBase58Check(to);
      String parameter = FunctionEncoder.encodeConstructor(Arrays.asList(
          new Address(Numeric.toHexString(Arrays.copyOfRange(toBytes, 1, toBytes.length))),
          new Uint256(toSubunit(amount, decimals))));

      JsonObject body = new JsonObject();
      body.addProperty("owner_address", toHex(from));
      body.addProperty("contract_address", toHex(contractAddress));
      body.addProperty("function_selector", "transfer(address,uint256)");
      body.addProperty("parameter", parameter);
      body.addProperty("fee_limit", FEE_LIMIT);
      body.addProperty("call_value", 0);
      JsonObject triggered = post("/wallet/triggersmartcontract", body);
      return broadcast(triggered.getAsJsonObject("transaction"), privateKey);
    }, callBack);
  }

  /**
   * Drops the answers still pending, so no callback reaches a closed screen.
   */
  public static void disDispose() {
    disposables.clear();
  }

  /**
   * Signs the node-built transaction (the hash of its raw_data_hex) and broadcasts it. Returns
   * the transaction id once the node accepts it, else null.
   */
  private static String broadcast(JsonObject transaction, String privateKey) throws Exception {
    if (transaction == null || !transaction.has("raw_data_hex")) {
      return null;
    }
    byte[] hash = Hash.sha256(ByteArray.fromHexString(transaction.get("raw_data_hex").getAsString()));
    byte[] signature = ECKey.fromPrivate(ByteArray.fromHexString(privateKey)).sign(hash);
    JsonArray signatures = new JsonArray();
    signatures.add(ByteArray.toHexString(signature));
    transaction.add("signature", signatures);
    JsonObject result = post("/wallet/broadcasttransaction", transaction);
    if (result.has("result") && result.get("result").getAsBoolean()) {
      return ByteArray.toHexString(hash);
    }
    return null;
  }

  private static JsonObject post(String path, JsonObject body) throws Exception {
    Request request = new Request.Builder()
        .url(NODE_URL + path)
        .post(RequestBody.create(JSON, body.toString()))
        .build();
    try (Response response = client.newCall(request).execute()) {
      return gson.fromJson(response.body().string(), JsonObject.class);
    }
  }

  private static String toHex(String addressBase58) {
    return ByteArray.toHexString(decodeFromBase58Check(addressBase58));
  }

  private static BigInteger toSubunit(BigDecimal amount, int decimals) {
    return amount.movePointRight(decimals).toBigInteger();
  }

  /**
   * Runs the request off the main thread and hands its result to the callback on the main
   * thread; an error or a null result gives null.
   */
  private static <T> void run(Callable<T> request, BaseDataCallBack<T> callBack) {
    disposables.add(Single.fromCallable(request)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(callBack::getData, throwable -> callBack.getData(null)));
  }
}
