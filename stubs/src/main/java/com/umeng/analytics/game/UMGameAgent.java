package com.umeng.analytics.game;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Stand-in for Umeng's game analytics (com.umeng.analytics.game.UMGameAgent), which no served Umeng package carries.
 * Sends nothing: it records each call as "name [args]" in {@link #calls}.
 */
public final class UMGameAgent {
    public static final List<String> calls = new CopyOnWriteArrayList<>();

    private UMGameAgent() {
    }

    private static void record(String name, Object... args) {
        calls.add(name + " " + Arrays.deepToString(args));
    }

    public static void setPlayerLevel(int level) {
        record("setPlayerLevel", level);
    }

    public static void startLevel(String level) {
        record("startLevel", level);
    }

    public static void failLevel(String level) {
        record("failLevel", level);
    }

    public static void finishLevel(String level) {
        record("finishLevel", level);
    }

    public static void pay(double money, double coin, int source) {
        record("pay", money, coin, source);
    }

    public static void pay(double money, String item, int number, double price, int source) {
        record("pay", money, item, number, price, source);
    }

    public static void bonus(double coin, int trigger) {
        record("bonus", coin, trigger);
    }

    public static void bonus(String item, int number, double price, int trigger) {
        record("bonus", item, number, price, trigger);
    }

    public static void use(String item, int number, double price) {
        record("use", item, number, price);
    }

    public static void buy(String item, int number, double price) {
        record("buy", item, number, price);
    }
}
