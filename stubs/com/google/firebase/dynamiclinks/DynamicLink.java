/*
 * Stand-in for Firebase Dynamic Links' DynamicLink and its builders (com.google.firebase:firebase-dynamic-links),
 * which no Maven repository of the build serves. Only the members the app calls. The long link is built from its parts,
 * as the service reads it: domainUriPrefix?link=<deep link>&ibi=..&isi=..&imv=..&efr=1.
 */
package com.google.firebase.dynamiclinks;

import android.net.Uri;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public final class DynamicLink {

    private final Uri uri;

    DynamicLink(Uri uri) {
        this.uri = uri;
    }

    public Uri getUri() {
        return uri;
    }

    public static final class Builder {
        private Uri link;
        private String domainUriPrefix;
        private Uri longLink;
        private IosParameters iosParameters;
        private NavigationInfoParameters navigationInfoParameters;

        Builder() {
        }

        public Uri getLink() {
            return link;
        }

        public Builder setLink(Uri link) {
            this.link = link;
            return this;
        }

        public String getDomainUriPrefix() {
            return domainUriPrefix;
        }

        public Builder setDomainUriPrefix(String domainUriPrefix) {
            this.domainUriPrefix = domainUriPrefix;
            return this;
        }

        public Uri getLongLink() {
            return longLink;
        }

        /** A long link given here is used as it is, in place of one built from the parts. */
        public Builder setLongLink(Uri longLink) {
            this.longLink = longLink;
            return this;
        }

        public Builder setAndroidParameters(AndroidParameters androidParameters) {
            return this;
        }

        public Builder setIosParameters(IosParameters iosParameters) {
            this.iosParameters = iosParameters;
            return this;
        }

        public Builder setNavigationInfoParameters(NavigationInfoParameters navigationInfoParameters) {
            this.navigationInfoParameters = navigationInfoParameters;
            return this;
        }

        /** Throws IllegalArgumentException when neither a long link nor a domainUriPrefix and a link are given. */
        public DynamicLink buildDynamicLink() {
            if (longLink != null) {
                return new DynamicLink(longLink);
            }
            if (domainUriPrefix == null || link == null) {
                throw new IllegalArgumentException("A dynamic link needs a domainUriPrefix and a link");
            }
            Uri.Builder uri = Uri.parse(domainUriPrefix).buildUpon()
                .appendQueryParameter("link", link.toString());
            if (iosParameters != null) {
                uri.appendQueryParameter("ibi", iosParameters.bundleId);
                if (iosParameters.appStoreId != null) uri.appendQueryParameter("isi", iosParameters.appStoreId);
                if (iosParameters.minimumVersion != null) uri.appendQueryParameter("imv", iosParameters.minimumVersion);
            }
            if (navigationInfoParameters != null && navigationInfoParameters.forcedRedirectEnabled) {
                uri.appendQueryParameter("efr", "1");
            }
            return new DynamicLink(uri.build());
        }

        /** Shortens nothing: the short link is the long link. A link that can't be built fails the task. */
        public Task<ShortDynamicLink> buildShortDynamicLink() {
            try {
                return Tasks.forResult(new ShortDynamicLink(buildDynamicLink().getUri()));
            } catch (IllegalArgumentException e) {
                return Tasks.forException(e);
            }
        }
    }

    /** Adds nothing to the link: the no-argument Builder means "this app", whose package (apn) this stand-in does not know. */
    public static final class AndroidParameters {
        AndroidParameters() {
        }

        public static final class Builder {
            public AndroidParameters build() {
                return new AndroidParameters();
            }
        }
    }

    public static final class IosParameters {
        final String bundleId;
        final String appStoreId;
        final String minimumVersion;

        IosParameters(String bundleId, String appStoreId, String minimumVersion) {
            this.bundleId = bundleId;
            this.appStoreId = appStoreId;
            this.minimumVersion = minimumVersion;
        }

        public static final class Builder {
            private final String bundleId;
            private String appStoreId;
            private String minimumVersion;

            public Builder(String bundleId) {
                this.bundleId = bundleId;
            }

            public String getAppStoreId() {
                return appStoreId;
            }

            public Builder setAppStoreId(String appStoreId) {
                this.appStoreId = appStoreId;
                return this;
            }

            public String getMinimumVersion() {
                return minimumVersion;
            }

            public Builder setMinimumVersion(String minimumVersion) {
                this.minimumVersion = minimumVersion;
                return this;
            }

            public IosParameters build() {
                return new IosParameters(bundleId, appStoreId, minimumVersion);
            }
        }
    }

    public static final class NavigationInfoParameters {
        final boolean forcedRedirectEnabled;

        NavigationInfoParameters(boolean forcedRedirectEnabled) {
            this.forcedRedirectEnabled = forcedRedirectEnabled;
        }

        public static final class Builder {
            private boolean forcedRedirectEnabled;

            public boolean getForcedRedirectEnabled() {
                return forcedRedirectEnabled;
            }

            public Builder setForcedRedirectEnabled(boolean forcedRedirectEnabled) {
                this.forcedRedirectEnabled = forcedRedirectEnabled;
                return this;
            }

            public NavigationInfoParameters build() {
                return new NavigationInfoParameters(forcedRedirectEnabled);
            }
        }
    }
}
