package com.alratia.myloglibrary;

public final class R {
    private R() {
        super();
    }
}
