// Part of the stand-in for the app's API server (see StubServer): the content it starts with.
// Coins per chain (the chain's own coin marked "main"; prices in USD, rate USD to CNY), block
// explorers, help articles, DApp types and DApps (path on the DApp site), banners, the latest app
// version (its package, like a help article's document, is served from files/), the LWT
// rewards for signing in (signin_week on each seventh day in a row) and inviting, and the user
// agreement and privacy policy pages.
package com.hm.lotus.stub.server;

import java.util.Collections;
import java.util.List;
import java.util.Map;

class Seed {
    private static final String JSON = """
            {
              "rate": "7.10",
              "coins": {
                "Bitcoin": [{"name": "Bitcoin", "symbol": "BTC", "contract": "", "decimals": 8, "price": "43000.00", "change": "1.20", "logo": "", "main": true}],
                "Ethereum": [{"name": "Ethereum", "symbol": "ETH", "contract": "", "decimals": 18, "price": "2300.00", "change": "0.85", "logo": "", "main": true},
                  {"name": "Tether USD", "symbol": "USDT", "contract": "0xdac17f958d2ee523a2206206994597c13d831ec7", "decimals": 6, "price": "1.00", "change": "0.01", "logo": ""}],
                "Filecoin": [{"name": "Filecoin", "symbol": "FIL", "contract": "", "decimals": 18, "price": "5.20", "change": "-0.60", "logo": "", "main": true}],
                "HECO": [{"name": "Huobi Token", "symbol": "HT", "contract": "", "decimals": 18, "price": "2.50", "change": "0.10", "logo": "", "main": true}],
                "BSC": [{"name": "BNB", "symbol": "BNB", "contract": "", "decimals": 18, "price": "310.00", "change": "0.40", "logo": "", "main": true},
                  {"name": "Tether USD", "symbol": "USDT", "contract": "0x55d398326f99059ff775485246999027b3197955", "decimals": 18, "price": "1.00", "change": "0.01", "logo": ""}],
                "TRON": [{"name": "TRON", "symbol": "TRX", "contract": "", "decimals": 6, "price": "0.10", "change": "0.30", "logo": "", "main": true},
                  {"name": "Tether USD", "symbol": "USDT", "contract": "TR7NHqjeKQxGTCi8q8ZY4pL8otSzgjLj6t", "decimals": 6, "price": "1.00", "change": "0.01", "logo": ""}],
                "OKExChain": [{"name": "OKT", "symbol": "OKT", "contract": "", "decimals": 18, "price": "15.00", "change": "-0.20", "logo": "", "main": true}],
                "Polygon": [{"name": "Polygon", "symbol": "MATIC", "contract": "", "decimals": 18, "price": "0.80", "change": "1.10", "logo": "", "main": true}],
                "Arbitrum": [{"name": "Ethereum", "symbol": "ETH", "contract": "", "decimals": 18, "price": "2300.00", "change": "0.85", "logo": "", "main": true}],
                "Dogecoin": [{"name": "Dogecoin", "symbol": "DOGE", "contract": "", "decimals": 8, "price": "0.09", "change": "2.00", "logo": "", "main": true}],
                "Litecoin": [{"name": "Litecoin", "symbol": "LTC", "contract": "", "decimals": 8, "price": "70.00", "change": "0.50", "logo": "", "main": true}],
                "Polkadot": [{"name": "Polkadot", "symbol": "DOT", "contract": "", "decimals": 10, "price": "7.00", "change": "-1.00", "logo": "", "main": true}],
                "Solana": [{"name": "Solana", "symbol": "SOL", "contract": "", "decimals": 9, "price": "100.00", "change": "3.00", "logo": "", "main": true},
                  {"name": "USD Coin", "symbol": "USDC", "contract": "EPjFWdd5AufqSSqeM2qZGs8Lw4LsH4F2iH4zNZTDt1v", "decimals": 6, "price": "1.00", "change": "0.00", "logo": ""}],
                "KCC": [{"name": "KuCoin Token", "symbol": "KCS", "contract": "", "decimals": 18, "price": "8.00", "change": "0.20", "logo": "", "main": true}],
                "Gatechain": [{"name": "GateToken", "symbol": "GT", "contract": "", "decimals": 18, "price": "5.00", "change": "0.10", "logo": "", "main": true}],
                "Bitgert": [{"name": "Bitgert", "symbol": "BRISE", "contract": "", "decimals": 18, "price": "0.0000002", "change": "0.00", "logo": "", "main": true}]
              },
              "explorers": {
                "Bitcoin": [{"image": "", "url": "https://www.blockchain.com/explorer/transactions/btc/"}],
                "Ethereum": [{"image": "", "url": "https://etherscan.io/tx/"}],
                "Filecoin": [{"image": "", "url": "https://filfox.info/en/message/"}],
                "BSC": [{"image": "", "url": "https://bscscan.com/tx/"}],
                "TRON": [{"image": "", "url": "https://tronscan.org/#/transaction/"}],
                "Solana": [{"image": "", "url": "https://explorer.solana.com/tx/"}]
              },
              "help": [
                {"title": "Wallet", "contents": {"title": "How do I back up my wallet?", "url": "", "update_time": "2026-01-10",
                  "content": "Open the wallet, choose Manage, then Export mnemonic, and write the words down in order. Anyone who has them controls the wallet."}},
                {"title": "Transfers", "contents": {"title": "Why is my transfer waiting?", "url": "", "update_time": "2026-01-10",
                  "content": "A transfer waits until the chain takes it into a block. Its fee decides how soon that happens."}},
                {"title": "Vault", "contents": {"title": "Where are my passwords kept?", "url": "", "update_time": "2026-01-10",
                  "content": "Vault entries are encrypted on the phone with a key made from your login password. A cloud backup holds only the encrypted text."}},
                {"title": "Guide", "contents": {"title": "User guide", "file": "user_guide.pdf", "update_time": "2026-01-10", "content": ""}}
              ],
              "dapp_types": [{"title": "DeFi", "ch": "defi"}, {"title": "Games", "ch": "game"}, {"title": "Tools", "ch": "tool"}],
              "dapps": [
                {"ch": "1", "title": "Swap", "logo": "", "path": "/swap", "profile": "Exchange tokens at pool prices", "author": "Swap team", "block": "Ethereum", "type": "defi", "hot": true},
                {"ch": "2", "title": "Lend", "logo": "", "path": "/lend", "profile": "Lend and borrow against collateral", "author": "Lend team", "block": "Ethereum", "type": "defi"},
                {"ch": "3", "title": "Farm", "logo": "", "path": "/farm", "profile": "Stake tokens for rewards", "author": "Farm team", "block": "BSC", "type": "defi", "hot": true},
                {"ch": "4", "title": "Cards", "logo": "", "path": "/cards", "profile": "A card game with on-chain cards", "author": "Cards team", "block": "Polygon", "type": "game"},
                {"ch": "5", "title": "Storage Deals", "logo": "", "path": "/storage", "profile": "Find storage providers", "author": "Storage team", "block": "Filecoin", "type": "tool", "hot": true},
                {"ch": "6", "title": "Token Approvals", "logo": "", "path": "/approvals", "profile": "See and revoke token approvals", "author": "Tools team", "block": "", "type": "tool", "hot": true}
              ],
              "banners": {
                "banner": [{"title": "Explore DApps", "image": "", "type": "1", "url": ""}, {"title": "Invite friends, earn LWT", "image": "", "type": "2", "url": ""}],
                "safety": [{"title": "Keep your vault backed up", "image": "", "type": "1", "url": ""}]
              },
              "version": {"version_nu": "1.0.1", "method": 0, "profile": "Faster wallet loading and fixes.", "file": "lotus_1.0.1.apk"},
              "rewards": {"signin": 1, "signin_week": 6, "invite_one": 10, "invite_two": 5},
              "pages": {
                "agreement": "<!doctype html><html><head><meta charset='utf-8'><title>User Agreement</title></head><body><h3>User Agreement</h3><p>Lotus keeps your wallets' keys and your vault on this phone. You alone hold your mnemonic and passwords: nobody, the app's makers included, can restore them for you. Transfers you confirm cannot be undone.</p></body></html>",
                "privacy": "<!doctype html><html><head><meta charset='utf-8'><title>Privacy Policy</title></head><body><h3>Privacy Policy</h3><p>The server keeps your e-mail address, the addresses of your wallets, the transfers you report and your vault backups, which the app encrypts on the phone before sending them.</p></body></html>"
              }
            }
            """;

    private static final Map<String, Object> SEED = StubServer.GSON.fromJson(JSON, Map.class);

    /**
     * The list under section, or under section's key when key is given; empty when there is none.
     */
    @SuppressWarnings("unchecked")
    static List<Map<String, Object>> list(String section, String key) {
        Object value = SEED.get(section);
        if (key != null) {
            value = ((Map<String, Object>) value).get(key);
        }
        return value == null ? Collections.emptyList() : (List<Map<String, Object>>) value;
    }

    @SuppressWarnings("unchecked")
    static Map<String, Object> map(String section) {
        return (Map<String, Object>) SEED.get(section);
    }

    static String string(String name) {
        return (String) SEED.get(name);
    }
}
