/*
 * Reorders a list of coin entries so that symbols from a locally kept symbol list come first, in
 * their local order, followed by the remaining entries in their original order. It works on symbol
 * strings: it builds the combined order, removes repeats while keeping first occurrences, then
 * maps each symbol back to the entries carrying it. getAssetList and getList run the same steps
 * for two entity types. The set-difference helpers compare elements with equals.
 */
package com.hm.lotus.util;

import com.hm.lotus.mvp.model.entity.AddAssetListEntity;
import com.hm.lotus.mvp.model.entity.CoinListEntity;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class ArrayUtil {
    /**
     * Local symbols with no matching entry in coinAllList are dropped from the result, and entries
     * whose symbol is not listed locally keep their relative order after the local ones.
     */
    public static List<CoinListEntity.ListBean> getAssetList(List<CoinListEntity.ListBean> coinAllList, List<String> coinLoocalDataList) {

        List<String> coinAllListString = new ArrayList<>();
        for (int i = 0; i < coinAllList.size(); i++) {
            coinAllListString.add(coinAllList.get(i).getSymbol());
        }
        //就是首先比较a中的集合的元素是否在b的集合中出现，没有就放在一个新的集合c中；
        // 然后比较b中的集合元素是否在a的集合中出现，没有就放在一个d的集合中；
        // 最后将c，d放在一个新的集合中(e),也就是差集了；
        List<String> addLocalDataList = getAddaListThanbList(coinLoocalDataList, coinAllListString);
        List<String> reductionLocalDataList = getReduceaListThanbList(coinLoocalDataList, coinAllListString);
        List<String> listAdd = new ArrayList<>();
        listAdd.addAll(coinLoocalDataList);
        listAdd.addAll(coinAllListString);
        listAdd.addAll(addLocalDataList);
        listAdd.addAll(reductionLocalDataList);
        // Example: local [b, x] and all [a, b, c] give the concatenation [b, x, a, b, c, x, a, c].
        // After removing repeats it is [b, x, a, c], because the difference lists only repeat
        // symbols already present.
        removeDuplicateKeepOrder(listAdd);
        List<CoinListEntity.ListBean> coinDataList = new ArrayList<>();
        // Continuing the example, the order [b, x, a, c] maps to entries B, A, C, since x matches
        // no entry. If two entries share a symbol, both are added together at that symbol's
        // position.
        for (int i = 0; i < listAdd.size(); i++) {
            for (int j = 0; j < coinAllList.size(); j++) {
                if (listAdd.get(i).equals(coinAllList.get(j).getSymbol())) {
                    coinDataList.add(coinAllList.get(j));
                }
            }

        }

        return coinDataList;
    }

    /**
     * Same ordering algorithm as getAssetList, applied to AddAssetListEntity items.
     */
    public static List<AddAssetListEntity> getList(List<AddAssetListEntity> coinAllList, List<String> coinLoocalDataList) {

        List<String> coinAllListString = new ArrayList<>();
        for (int i = 0; i < coinAllList.size(); i++) {
            coinAllListString.add(coinAllList.get(i).getSymbol());
        }
        //就是首先比较a中的集合的元素是否在b的集合中出现，没有就放在一个新的集合c中；
        // 然后比较b中的集合元素是否在a的集合中出现，没有就放在一个d的集合中；
        // 最后将c，d放在一个新的集合中(e),也就是差集了；
        List<String> addLocalDataList = getAddaListThanbList(coinLoocalDataList, coinAllListString);
        List<String> reductionLocalDataList = getReduceaListThanbList(coinLoocalDataList, coinAllListString);
        List<String> listAdd = new ArrayList<>();
        listAdd.addAll(coinLoocalDataList);
        listAdd.addAll(coinAllListString);
        listAdd.addAll(addLocalDataList);
        listAdd.addAll(reductionLocalDataList);
        removeDuplicateKeepOrder(listAdd);
        List<AddAssetListEntity> coinDataList = new ArrayList<>();
        for (int i = 0; i < listAdd.size(); i++) {
            for (int j = 0; j < coinAllList.size(); j++) {
                if (listAdd.get(i).equals(coinAllList.get(j).getSymbol())) {
                    coinDataList.add(coinAllList.get(j));
                }
            }
        }
        return coinDataList;
    }


    /**
     * 求集合a比集合b多出来的
     * a:[e,d,c,a],b:[e,b,c,f]--》[d,a]
     *
     * @param a
     * @param b
     * @param <E>
     * @return
     */
    public static <E> List<E> getAddaListThanbList(List<E> a, List<E> b) {
        List<E> list = new ArrayList<>();
        // Runs in O(|a|·|b|) time. Repeated elements of a are kept each time they occur, and null
        // elements of a are always kept, because myListContains returns false for null.
        for (int i = 0; i < a.size(); i++) {
            if (!myListContains(b, a.get(i))) {
                list.add(a.get(i));
            }
        }
        return list;
    }

    /**
     * 求集合a比集合b少出的
     * a:[e,d,c,a],b:[e,b,c,f]--》[b,f]
     *
     * @param a
     * @param b
     * @param <E>
     * @return
     */
    public static <E> List<E> getReduceaListThanbList(List<E> a, List<E> b) {
        List<E> list = new ArrayList<>();
        // Mirrors getAddaListThanbList with the roles swapped: it keeps the elements of b, in b's
        // order, that a lacks.
        for (int i = 0; i < b.size(); i++) {
            if (!myListContains(a, b.get(i))) {
                list.add(b.get(i));
            }
        }
        return list;
    }

    /**
     * 自己实现list的含包含
     *
     * @param a
     * @param e
     * @param <E>
     * @return
     */
    private static <E> boolean myListContains(List<E> a, E e) {

        // A null element counts as not contained even if the list holds a null, and a null or
        // empty list contains nothing.
        if (a == null || e == null)
            return false;

        if (a.isEmpty())
            return false;

        for (E eachE : a) {
            if (e.equals(eachE))
                return true;
        }

        return false;
    }

    public static <T> List<T> removeDuplicateKeepOrder(List<T> list) {
        // The HashSet tracks elements already seen through equals and hashCode, so the first
        // occurrence of each element is kept. Example: [b, a, b, c, a] becomes [b, a, c].
        Set<T> set = new HashSet<>();
        List<T> newList = new ArrayList<>();
        for (T element : list) {
            if (set.add(element)) {
                newList.add(element);
            }
        }
        // The argument list is changed in place and also returned, so it must be a mutable list.
        list.clear();
        list.addAll(newList);
        return list;
    }
}
