package com.vivo.mobilead.splash;

/**
 * Stand-in for vivo's ad SDK: splash settings; none is kept, as the splash draws nothing.
 */
public class SplashAdParams {
	public static class Builder {
		public Builder setFetchTimeout(int timeout) {
			return this;
		}

		public Builder setTitle(String title) {
			return this;
		}

		public Builder setDesc(String desc) {
			return this;
		}

		public SplashAdParams build() {
			return new SplashAdParams();
		}
	}
}
