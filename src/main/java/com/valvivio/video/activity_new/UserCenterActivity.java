/*
 * A user's page, opened with the user number in "extra_user_id": the same screen as UserActivity,
 * under the name that other screens open.
 */
package com.valvivio.video.activity_new;

import com.valvivio.video.activity_new.activity.userInfo.UserActivity;

public class UserCenterActivity extends UserActivity {
}
