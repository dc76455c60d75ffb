package com.belbenex.zhaimen;

public final class R {
}
