package com.twitter.sdk.android.core;

import com.twitter.sdk.android.a_2;
import com.twitter.sdk.android.core.services.AccountService;
import com.twitter.sdk.android.core.services.StatusesService;

/**
 * Stand-in for the Twitter SDK's API client, under its shipped name: a() is the account service,
 * b() the statuses service, both answered by the kit's stand-in server.
 */
public class x {
    private final a_2 kit;

    public x(a_2 kit) {
        this.kit = kit;
    }

    public AccountService a() {
        return new AccountService(kit);
    }

    public StatusesService b() {
        return new StatusesService(kit);
    }
}
