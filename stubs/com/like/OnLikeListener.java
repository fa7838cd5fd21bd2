/*
 * Stand-in for LikeButton's OnLikeListener (com.github.jd-alexander:LikeButton), which the registry here does
 * not serve.
 */
package com.like;

public interface OnLikeListener {
    void liked(LikeButton likeButton);

    void unLiked(LikeButton likeButton);
}
