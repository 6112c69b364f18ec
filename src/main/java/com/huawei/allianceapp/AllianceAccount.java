/*
 * Provides account operations as a thin facade in which each instance method forwards to the
 * accountService field, wrapping a possibly-null cookie info or nickname in Optional. A separate
 * static throttle, tryAcquireRefresh, grants a refresh only after more than 5000 ms have passed
 * since the last granted one, and the timestamp is shared by every instance.
 */
package com.huawei.allianceapp;

import android.app.Activity;

import androidx.annotation.Nullable;

import com.huawei.alliance.oauth.beans.CookieInfo;

import java.util.Optional;
import java.util.function.Consumer;

public class AllianceAccount {
   /**
    * Holds the time in milliseconds of the last granted refresh; it is static and shared, and it
    * starts at 0, so the first call passes.
    */
   public static long lastCheckTime =0L;
   /**
    * Must be assigned before any instance method runs, because every method dereferences it and
    * nothing here sets it.
    */
   public AllianceService accountService;

   public static void ignoreResult(Boolean result) {
   }

   public static long getLastCheckTime() {
      return lastCheckTime;
   }

   public static void setLastCheckTime(long checkTime) {
      lastCheckTime = checkTime;
   }

   public void addListener(AllianceService.AllianceListener listener) {
      this.accountService.addListener(listener);
   }

   public AsyncValue<String> observeUserId() {
      return this.accountService.observeUserId();
   }

   public Optional<CookieInfo> getCookieInfo() {
      return Optional.ofNullable(this.accountService.getCookieInfo());
   }

   @Nullable
   public String getAccessToken() {
      return this.accountService.getAccessToken();
   }

   public Optional<String> getNickname() {
      return Optional.ofNullable(this.accountService.getNickname());
   }

   public boolean isLoggedIn() {
      return this.accountService.isLoggedIn();
   }

   public boolean isAgreed() {
      return this.accountService.isAgreed();
   }

   public boolean isSessionValid() {
      return this.accountService.isSessionValid();
   }

   public void login(Activity activity) {
      // The login outcome is discarded through ignoreResult; callers that need it use
      // loginWithCallback.
      this.accountService.login(activity, result -> {
         ignoreResult(result);
      });
   }

   public void loginWithCallback(Activity activity, Consumer<Boolean> callback) {
      this.accountService.login(activity, callback);
   }

   public void saveToken(String token) {
      this.accountService.saveToken(token);
   }

   public boolean tryAcquireRefresh() {
      long curTime = System.currentTimeMillis();
      // With lastCheckTime at 10000, a call at 15000 returns false (the gap is exactly 5000),
      // while a call at 15001 returns true and stores 15001.
      if (curTime - getLastCheckTime() > 5000L) {
         setLastCheckTime(curTime);
         return true;
      }
   return false;
   }
}
