/*
 * Stand-in for LikeButton's OnLikeListener (com.github.jd-alexander:LikeButton), which no Maven repository of the
 * build serves.
 */
package com.like;

public interface OnLikeListener {
    void liked(LikeButton likeButton);

    void unLiked(LikeButton likeButton);
}
