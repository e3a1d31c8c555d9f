/*
 * Creates, imports and stores Ethereum key pairs, and signs and broadcasts transfers with web3j.
 * Creation and mnemonic import turn a BIP-39 word list into a seed and derive the key at
 * m/44'/60'/0'/0/0 with bitcoinj. Keystore and private-key import start from a decrypted file or a
 * raw key instead. Each import looks up the address in WalletManager under the current Preferences
 * token, and saves through SecInfoUtil and WalletManager only when there is no match; failures are
 * shown as toasts. Transfers get a nonce from an RPC node, sign with the chain id and return the
 * transaction hash. Static fields keep the last values the calls computed.
 */
package com.hm.lotus.wallet.manager;

import android.app.Activity;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.google.common.collect.ImmutableList;
import com.hm.lotus.R;
import com.hm.lotus.data.datasupport.WalletEntity;
import com.hm.lotus.repository.NetworkInfo;
import com.hm.lotus.storeinfo.Preferences;
import com.hm.lotus.util.SecInfoUtil;
import com.hm.lotus.util.StringUtil;
import com.hm.lotus.util.ToastUtil;
import com.hm.lotus.util.manager.db.WalletManager;
import com.hm.lotus.wallet.util.WalletUtil;

import java.io.IOException;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.security.SecureRandom;
import java.util.Arrays;
import java.util.List;

import org.bitcoinj.crypto.ChildNumber;
import org.bitcoinj.crypto.DeterministicHierarchy;
import org.bitcoinj.crypto.DeterministicKey;
import org.bitcoinj.crypto.HDKeyDerivation;
import org.bitcoinj.crypto.MnemonicCode;
import org.bitcoinj.wallet.DeterministicSeed;
import org.web3j.abi.FunctionEncoder;
import org.web3j.abi.TypeReference;
import org.web3j.abi.datatypes.Address;
import org.web3j.abi.datatypes.Function;
import org.web3j.abi.datatypes.Type;
import org.web3j.abi.datatypes.generated.Uint256;
import org.web3j.crypto.CipherException;
import org.web3j.crypto.Credentials;
import org.web3j.crypto.ECKeyPair;
import org.web3j.crypto.Keys;
import org.web3j.crypto.RawTransaction;
import org.web3j.crypto.TransactionEncoder;
import org.web3j.crypto.Wallet;
import org.web3j.crypto.WalletFile;
import org.web3j.protocol.ObjectMapperFactory;
import org.web3j.protocol.Web3j;
import org.web3j.protocol.core.DefaultBlockParameterName;
import org.web3j.protocol.core.methods.response.EthGetTransactionCount;
import org.web3j.protocol.core.methods.response.EthSendTransaction;
import org.web3j.protocol.http.HttpService;
import org.web3j.tx.RawTransactionManager;
import org.web3j.tx.TransactionManager;
import org.web3j.utils.Convert;
import org.web3j.utils.Numeric;

/*以太坊钱包管理：使用 BIP44 路径 m/44'/60'/0'/0/0（以太坊币种ID为60）派生密钥。
CreateEthWallet() 创建钱包，ImportEthKeyStoreWallet()、ImportEthMnemonicWallet()、ImportEthPrivatekeyWallet() 分别通过 keystore、助记词、私钥导入钱包，
导入时传入 walletType、钱包名称、密码、导入内容和是否安全认证。
SendEthTransfer() ETH转账的方法，在转账的时候，区分本币转账和token转账；SendMarketEthTransfer() 通过 keystore 解密后发送本币转账，并带上页面的调用数据。
*/
public class EthWalltManagement  {
    /**
     * Set by SendEthTransfer from WalletUtil.getChainId and then used both to choose the RPC node
     * and to sign, so the network and the signing chain id come from the same mapping.
     */
    private static long chainId;
    /**
     * These three are scratch values that creation and import overwrite on each call, so they only
     * describe the most recent wallet handled.
     */
    private static String walletddress;
    private static String privatekey;
    private static String publickey;
    /**
     * Recomputed on every SendEthTransfer call before either transfer branch reads them.
     */
    private static BigInteger GAS_PRICE;
    private static BigInteger GAS_LIMIT;
    /**
     * Last signed transaction and node response; SendMarketEthTransfer declares its own local
     * response, so only SendEthTransfer updates this field.
     */
    private static EthSendTransaction ethSendTransaction;
    private static RawTransaction rawTransaction;
    private static volatile EthWalltManagement sInstance = null;

    /**
     * This list is the parent path m/44'/60'/0'/0; each deriveChild call appends unhardened child
     * 0, which gives the full path m/44'/60'/0'/0/0 that is stored with the wallets.
     */
    private static final ImmutableList<ChildNumber> BIP44_ETH_ACCOUNT_ZERO_PATH =
            ImmutableList.of(new ChildNumber(44, true),
                    new ChildNumber(60, true),
                    ChildNumber.ZERO_HARDENED,
                    ChildNumber.ZERO);

    /**
     * 双重校验锁降低线程竞争获取单例实例
     * @return 返回实例
     */
    public static EthWalltManagement getInstance() {
        // The unlocked check skips synchronization once the instance exists. The second check
        // inside the lock stops two threads that both saw null from building two instances, and
        // volatile makes a fully built instance visible to other threads.
        if (sInstance == null) {
            synchronized (EthWalltManagement.class){
                if (sInstance == null)
                    sInstance=new EthWalltManagement();
            }
        }
        return sInstance;
    }

    /**
     * 以太坊钱包创建
     * @param walletName
     * @param password
     * @param walletType
     * @return
     */
    public static WalletEntity CreateEthWallet(String walletName, String password, int walletType) {
        // Any exception in key generation or keystore encoding returns null instead of throwing,
        // so callers must check for null. This method only builds the entity and does not save it.
        try {
            SecureRandom entropy = new SecureRandom();
            // 16 bytes is 128 bits of entropy, which BIP-39 turns into a 12-word mnemonic (128
            // bits plus 4 checksum bits, split into 11-bit words).
            byte[] initialEntropy = new byte[16];
            entropy.nextBytes(initialEntropy);
            List<String> mnemonic = MnemonicCode.INSTANCE.toMnemonic(initialEntropy);
            // The empty passphrase matches the one used in ImportEthMnemonicWallet, so importing
            // these words later gives the same address.
            byte[] seed = MnemonicCode.toSeed(mnemonic, "");
            DeterministicKey dk = HDKeyDerivation.createMasterPrivateKey(seed);
            DeterministicHierarchy dh = new DeterministicHierarchy(dk);
            // With relative false and createParent true, the missing intermediate keys are derived
            // from the master key on the way to the path.
            DeterministicKey dkKey = dh.deriveChild(BIP44_ETH_ACCOUNT_ZERO_PATH, false, true, new ChildNumber(0));
            byte[] privateKey = dkKey.getPrivKeyBytes();

            ECKeyPair keyPair = ECKeyPair.create(privateKey);

            // Keys.getAddress returns the hex address without a prefix, so "0x" is added. The
            // result is lowercase, while keystore and private-key import store checksummed
            // addresses.
            walletddress = "0x" + Keys.getAddress(keyPair.getPublicKey());
            publickey = Numeric.toHexStringWithPrefix(keyPair.getPublicKey());
            privatekey = Numeric.toHexStringWithPrefix(keyPair.getPrivateKey());
            String keystore = null;
            // Only wallet types 1 and 15 get an encrypted keystore; for any other type the entity
            // gets a null keystore.
            if (walletType == 1 || walletType == 15) {
                WalletFile wallet = Wallet.createLight(password, keyPair);
                //用密码加密私钥生成keystore
                keystore = ObjectMapperFactory.getObjectMapper().writeValueAsString(wallet);
            }
            // The mnemonic is stored as a single space-joined string, and the path string matches
            // BIP44_ETH_ACCOUNT_ZERO_PATH plus the final child 0.
            WalletEntity walletEntity = new WalletEntity(walletName,
                    walletddress,
                    publickey,
                    privatekey,
                    keystore,
                    StringUtil.listToString(mnemonic, " "),
                    "m/44'/60'/0'/0/0",
                    password);
            return walletEntity;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * 以太坊Keystore 导入钱包
     */
    public static boolean ImportEthKeyStoreWallet(Activity activity, int walletType, String walletName, String keystore,
                                                  String walletPwd, boolean isCheck) {
        try {
            // Malformed JSON raises IOException and a wrong password raises CipherException; each
            // is shown as its own toast. Other runtime exceptions are not caught here.
            ObjectMapper mapper = ObjectMapperFactory.getObjectMapper();
            WalletFile walletFile = mapper.readValue(keystore, WalletFile.class);
            ECKeyPair ecKeyPair = Wallet.decrypt(walletPwd, walletFile);
            Credentials credentials = Credentials.create(ecKeyPair);

            if (credentials != null){
                // The address is read from the keystore's address field, not computed from the
                // decrypted key, and is put in checksum form before the duplicate lookup.
                String address = Keys.toChecksumAddress(walletFile.getAddress());
                 // The duplicate check uses the user token, the address and the wallet type
                 // together, so the same address can exist under another type.
                 List<WalletEntity> list = WalletManager.selectWallet(Preferences.getToken(), address,walletType);
                if (list.size() == 0) {
                    publickey = Numeric.toHexStringWithPrefix(ecKeyPair.getPublicKey());
                    privatekey = Numeric.toHexStringWithPrefix(ecKeyPair.getPrivateKey());
                    // The block name is the literal "Ethereum" and the mnemonic is empty here. The
                    // caller's original keystore JSON is what gets stored.
                    SecInfoUtil.saveSecInfo(isCheck, walletName,"Ethereum",address, keystore, privatekey, "", walletPwd);

                    return WalletManager.saveWallet(Preferences.getToken(),walletType,2,
                            "Ethereum", walletName, address, true, keystore, privatekey, publickey,
                            "","m/44'/60'/0'/0/0",walletPwd);
                } else {
                    showMessage(activity.getString(R.string.wallet_already_exists));
                }
            }
        } catch (IOException ex) {
            showMessage(activity.getString(R.string.invalid_keystore));
        } catch (CipherException ex) {
            showMessage(activity.getString(R.string.wrong_password));
        }
        return false;
    }

    /**
     * 以太坊助记词方式导入钱包
     */
    public static boolean ImportEthMnemonicWallet(
            Activity activity, int walletType, String mnemonic, String walletName, String walletPwd, boolean isCheck
    ) {
        // Trimming and collapsing whitespace runs turns input such as " a  b\n c " into "a b c"
        // before splitting. The accepted counts 12, 15, 18, 21 and 24 are the BIP-39 mnemonic
        // lengths.
        mnemonic = mnemonic.trim().replaceAll("\\s+", " ");
        String[] mnemonis = mnemonic.split(" ");
        if (mnemonis.length != 12 && mnemonis.length != 15 && mnemonis.length != 18 && mnemonis.length != 21 && mnemonis.length != 24) {
            showMessage(activity.getString(R.string.invalid_mnemonic));
            return false;
        } else {
            try {
                List<String> codes = Arrays.asList(mnemonis);
                // check throws on an unknown word or a bad checksum. Any exception in this try
                // block, including storage errors, is reported as an invalid mnemonic.
                MnemonicCode.INSTANCE.check(codes);
                byte[] seed = MnemonicCode.toSeed(codes, "");
                DeterministicKey dk = HDKeyDerivation.createMasterPrivateKey(seed);
                DeterministicHierarchy dh = new DeterministicHierarchy(dk);
                DeterministicKey dkKey = dh.deriveChild(BIP44_ETH_ACCOUNT_ZERO_PATH, false, true, new ChildNumber(0));
                byte[] privateKey = dkKey.getPrivKeyBytes();
                ECKeyPair ecKeyPair = ECKeyPair.create(privateKey);
                walletddress = Keys.getAddress(ecKeyPair.getPublicKey());
                // Keeps the stored address in 0x form whether or not getAddress returned a prefix.
                // Unlike keystore import, the address is not checksummed.
                walletddress = walletddress.startsWith("0x") ? walletddress : "0x" + walletddress;
                List<WalletEntity> list = WalletManager.selectWallet(Preferences.getToken(),walletddress,walletType);
                if (list.size() == 0) {
                    publickey = Numeric.toHexStringWithPrefix(ecKeyPair.getPublicKey());
                    privatekey = Numeric.toHexStringWithPrefix(ecKeyPair.getPrivateKey());
                    String keystore = null;
                    if (walletType == 1 || walletType==15) {
                        WalletFile wallet = Wallet.createLight(walletPwd, ecKeyPair);
                        //用密码加密私钥生成keystore
                        keystore = ObjectMapperFactory.getObjectMapper().writeValueAsString(wallet);
                    }
                    // The normalized single-spaced mnemonic is what gets saved, both here and in
                    // WalletManager below.
                    SecInfoUtil.saveSecInfo(isCheck, walletName, WalletUtil.getBlock(walletType,false), walletddress, keystore, privatekey, mnemonic, walletPwd);
                    return WalletManager.saveWallet(Preferences.getToken(),walletType,2,
                            WalletUtil.getBlock(walletType,false), walletName, walletddress, true, keystore, privatekey, publickey,
                            mnemonic,"m/44'/60'/0'/0/0",walletPwd);
                } else {
                    showMessage(activity.getString(R.string.wallet_already_exists));
                }
            } catch (Exception e) {
                showMessage(activity.getString(R.string.invalid_mnemonic));
            }
        }
        return false;
    }

    /**
     * 以太坊私钥导入钱包
     */
    public static boolean ImportEthPrivatekeyWallet(Activity activity, int walletType, String privateKey,
                                                    String walletName, String walletPwd, boolean isCheck) {
        try {
            // Numeric.toBigInt accepts the key with or without a 0x prefix. Text that is not hex
            // throws, and the catch below shows the private-key error toast.
            ECKeyPair keyPair = ECKeyPair.create(Numeric.toBigInt(privateKey));
            // A wallet file with scrypt n 1024 and p 1 is built here only to read the address,
            // which is then checksummed; the file itself is discarded.
            String address = Keys.toChecksumAddress(Wallet.create(walletPwd, keyPair, 1024, 1).getAddress());
            List<WalletEntity> list = WalletManager.selectWallet(Preferences.getToken(),address,walletType);
            if (list.size() == 0) {
                publickey = Numeric.toHexStringWithPrefix(keyPair.getPublicKey());
                String keystore = null;
                if (walletType == 1 || walletType==15) {
                    WalletFile wallet = Wallet.createLight(walletPwd, keyPair);
                    //用密码加密私钥生成keystore
                    keystore = ObjectMapperFactory.getObjectMapper().writeValueAsString(wallet);
                }
                // The private key is saved exactly as the caller typed it, not re-encoded the way
                // the other import paths encode it. The static privatekey field is not updated
                // here.
                SecInfoUtil.saveSecInfo(isCheck, walletName, WalletUtil.getBlock(walletType,false), address, keystore, privateKey, "", walletPwd);
                return WalletManager.saveWallet(Preferences.getToken(),walletType,2,
                        WalletUtil.getBlock(walletType,false),
                        walletName, address, true, keystore, privateKey, publickey,
                        "","m/44'/60'/0'/0/0",walletPwd);
            } else {
                showMessage(activity.getString(R.string.wallet_already_exists));
            }
        } catch (Exception e) {
            e.printStackTrace();
            showMessage(activity.getString(R.string.private_key_error));
        }
        return false;
    }

    /**
     * 从seed获得以太坊ECKeyPair，使用 BIP44 路径 m/44'/60'/0'/0/0
     * @param deterministicSeed DeterministicSeed
     * @return ECKeyPair
     */
    public static ECKeyPair getECKeyPair(DeterministicSeed deterministicSeed) {
        // Relative is true here, but the hierarchy's root is the master key with an empty path, so
        // this reaches the same key as the absolute derivations in the methods above.
        byte[] seed = deterministicSeed.getSeedBytes();
        DeterministicKey masterPrivateKey = HDKeyDerivation.createMasterPrivateKey(seed);
        DeterministicHierarchy dh = new DeterministicHierarchy(masterPrivateKey);
        List<ChildNumber> childNumberList = BIP44_ETH_ACCOUNT_ZERO_PATH;
        // BIP44 path is m/44'/60'/0'/0/0
        DeterministicKey dkKey = dh.deriveChild(childNumberList, true, true, new ChildNumber(0));
        byte[] privateKey = dkKey.getPrivKeyBytes();
        ECKeyPair keyPair = ECKeyPair.create(privateKey);
        return keyPair;
    }

    /**
     * 以太坊转账交易（原生币、ERC20代币转账交易）
     * @param chainId  用于通过 WalletUtil 获取交易发送到的链的id及其RPC节点
     * @param type   合约地址，长度小于20时为原生币转账，否则为ERC20代币转账
     * @param senderPrivateKey 发送者私钥
     * @param address  发送者钱包地址
     * @param gasPrice  GAS_PRICE值 gwei
     * @param receiveAddress  接收者地址
     * @param value   转账余额
     * @param decimals 如果为token转账，此参数用于指定token值转换的小数位数
     * @return  返回交易hash
     * @throws Exception
     */
    public static String SendEthTransfer(int chainId, String type, String tokenName, String senderPrivateKey,
                                         String address, Double gasPrice, String receiveAddress, String value,
                                         String decimals, String gasEstimate) throws Exception {

        // The caller passes an app-level network id; WalletUtil maps it to the numeric chain id
        // that is used for the node lookup and for signing.
        EthWalltManagement.chainId = WalletUtil.getChainId(chainId);
        Web3j web3j;
        web3j = Web3j.build(new HttpService(WalletUtil.getNetworkNodeRPC(EthWalltManagement.chainId)));
        Credentials credentials = Credentials.create(senderPrivateKey);
        // This nonce is used only in the token branch; in the native branch RawTransactionManager
        // fetches its own nonce.
        EthGetTransactionCount ethGetTransactionCount = web3j.ethGetTransactionCount(
                address, DefaultBlockParameterName.LATEST).send();
        //获得nonce
        BigInteger nonce = ethGetTransactionCount.getTransactionCount();

        //gasPrice单位是gwei，乘以1e9转换为wei
        BigInteger Gwei=BigDecimal.valueOf(Math.pow(10,9)).toBigInteger();
        // Example: a gasPrice of 2.5 gwei times 10^9 gives 2,500,000,000 wei.
        GAS_PRICE=BigDecimal.valueOf(gasPrice).multiply(new BigDecimal(Gwei)).toBigInteger();
        // StringUtil.getGasLimit returns decimal text; text that is not a number throws
        // NumberFormatException out of this method.
        GAS_LIMIT = new BigInteger(StringUtil.getGasLimit(chainId, gasEstimate));

        // type holds the token contract address. A string shorter than 20 characters, such as an
        // empty string, selects a native-coin transfer, while a 42-character 0x address selects
        // the ERC-20 path.
        if (type.length() < 20) {  //处理交易   原生货币转账
            TransactionManager transactionManager = new RawTransactionManager(web3j, credentials, EthWalltManagement.chainId);
            // Example: a value of "0.01" ether becomes 10^16 wei; any fraction below one wei is
            // dropped by toBigInteger.
            BigInteger weiValue = Convert.toWei(value, Convert.Unit.ETHER).toBigInteger();
            ethSendTransaction = transactionManager.sendTransaction(GAS_PRICE, GAS_LIMIT, receiveAddress, "", weiValue);
        } else { //token转账

            BigDecimal d = new BigDecimal(value);
            // Example: a value of "1.5" with decimals "6" scales to 1500000 token units. Digits
            // beyond the token's decimals are truncated by toBigInteger below.
            BigDecimal decimalvalue = d.scaleByPowerOfTen(Integer.parseInt(decimals));

            String recipientAddress = receiveAddress;

            List<Type> inputParam = Arrays.asList(new Address(recipientAddress), new Uint256(decimalvalue.toBigInteger()));
            List<TypeReference<?>> outParam = Arrays.asList(new TypeReference<Address>() {
            }, new TypeReference<Uint256>() {
            });
                //构建转账function
            Function function = new Function("transfer", inputParam, outParam);
            // FunctionEncoder uses only the name and the input types, so the data starts with the
            // selector for transfer(address,uint256); the output references do not change it.
            String data = FunctionEncoder.encode(function);

            // 2,构建rawTransaction交易对象(交易对象中包含了交易所需要的所有相关信息)
            rawTransaction = RawTransaction.createTransaction(nonce,
                    GAS_PRICE, GAS_LIMIT, type, data);
            // 3,进行交易签名
            byte[] signMessage = TransactionEncoder.signMessage(rawTransaction, EthWalltManagement.chainId, credentials);
            // The transaction goes to the contract address with zero ether value, and signing with
            // the chain id makes the signature valid only on that chain.
            String hexvalue = Numeric.toHexString(signMessage);
            // 4，发送交易    EthSendTransaction
            ethSendTransaction = web3j.ethSendRawTransaction(hexvalue).send();
        }
        // If the node returns an error, getTransactionHash returns null, so a null result means
        // the send was rejected.
        return ethSendTransaction.getTransactionHash();

    }

    /**
     *  通过网络信息中的 RPC 节点发送 ETH 交易
     * @param networkNfo 网络信息
     * @param passWord 交易密钥
     * @param keyStore 交易账户keystore
     * @param formAddress 交易发起方地址
     * @param toAddress 交易接收方地址
     * @param transactionValue 交易金额,注意 Wei 与 ETH 单位的换算
     * @param gasLimit gas消耗量(小于或等于)
     * @param gasPriority gas的价格
     * @param data 调用合约的数据，本币转账为空
     * @return 返回交易hash
     */
    public static String SendMarketEthTransfer(NetworkInfo networkNfo, String passWord, String keyStore,
                                               String formAddress, String toAddress,String transactionValue,
                                               BigInteger gasLimit,BigInteger gasPriority,String data)throws Exception {

        // The node URL and chain id come straight from NetworkInfo, with no WalletUtil mapping as
        // in SendEthTransfer.
        Web3j web3j = Web3j.build(new HttpService(networkNfo.rpcServerUrl));

        ObjectMapper mapper = ObjectMapperFactory.getObjectMapper();
        WalletFile walletFile = mapper.readValue(keyStore, WalletFile.class);
        // A wrong password throws CipherException out to the caller; nothing here catches it.
        ECKeyPair ecKeyPair = Wallet.decrypt(passWord, walletFile);
        Credentials credentials = Credentials.create(ecKeyPair);
        // The nonce is looked up for formAddress, not for the decrypted key, so the two must be
        // the same account for the nonce to fit.
        EthGetTransactionCount ethGetTransactionCount = web3j
                .ethGetTransactionCount(formAddress, DefaultBlockParameterName.LATEST).send();
        // 得到nonce
        BigInteger nonce = ethGetTransactionCount.getTransactionCount();

        // 交易金额
        BigInteger weiValue = Convert.toWei(transactionValue, Convert.Unit.ETHER).toBigInteger();
        /**
         * gasPrice:gas价格
         * gasLime：gas消耗量最大值
         */

        rawTransaction = org.web3j.crypto.RawTransaction.createTransaction(nonce,
                gasPriority, gasLimit, toAddress, weiValue, data);
        // 3,进行交易签名  进行交易签名
        byte[] signMessage = TransactionEncoder.signMessage(rawTransaction, networkNfo.chainId, credentials);
        // Gas price and gas limit are used exactly as passed, with no gwei conversion. The data is
        // placed in the transaction unchanged, and the signature uses networkNfo.chainId.
        String hexvalue = Numeric.toHexString(signMessage);
        //6.发起交易 交易hash就是交易状态链接中 "xxx"/tx/0xxxx "0xxxx"之后的字符
        org.web3j.protocol.core.methods.response.EthSendTransaction ethSendTransaction = web3j
                .ethSendRawTransaction(hexvalue).send();
        // Returns null when the node reports an error, as in SendEthTransfer.
        return  ethSendTransaction.getTransactionHash();
    }

    public static void showMessage(String message) {
        // All failures in this class are shown to the user this way, and the import methods return
        // false after showing them.
        ToastUtil.create().showToast(message);
    }
}
